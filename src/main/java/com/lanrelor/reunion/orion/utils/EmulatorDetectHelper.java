/*
 * Scores how likely the device is an emulator by looking for virtualisation keywords in several
 * sources: /proc/cpuinfo, the file names under /system/bin, /proc/interrupts, /proc/filesystems,
 * /proc/kallsyms and /proc/misc, plus three system properties. Each private probe reads its source
 * through a helper, logs any I/O error and treats an unreadable source as no match. detectEmulator
 * runs all seven probes in a fixed order on every call and returns the number of the last probe
 * that matched, or -1 when none did. No state is kept, so each call rereads every source.
 */
package com.lanrelor.reunion.orion.utils;

import com.evlato.sdk.core.utils.FileHelper;
import com.evlato.sdk.core.utils.SystemPropertyHelper;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class EmulatorDetectHelper {
    /**
     * Virtual machine detection CPU
     */
    private static boolean hasVirtualCpuModel() {
        // Takes the last "model name" line of /proc/cpuinfo, label included, and matches it
        // case-sensitively, unlike the other probes. A line containing "Intel" gives true, while a
        // device whose cpuinfo has no such line ends up with an empty string and false.
        boolean found = false;
        HashMap<String, String> mapCp = readCpuInfo();
        String modeStr = null;
        if (mapCp != null && mapCp.size() > 0) {
            if (mapCp.containsKey("model_name")) {
                modeStr = mapCp.get("model_name");
            }
        }
        if (modeStr == null) {
            modeStr = "";
        }
        if (modeStr.contains("Intel") || modeStr.contains("AMD") || modeStr.contains("Virtual")) {
            found = true;
        }
        return found;
    }

    /**
     * File system detection
     */
    private static boolean hasEmulatorFilesystem() {
        boolean found = false;
        // The lines of /proc/filesystems arrive joined into one string, which is lower-cased and
        // searched for vbox, nemu or qemu. Empty text returns false before any matching.
        String all = readFilesystems();
        if (StringHelper.isRealEmpty(all)) {
            return false;
        }
        if (all.toLowerCase().contains("vbox") || all.toLowerCase().contains("nemu") || all.toLowerCase().contains("qemu")) {
            found = true;
        }

        return found;
    }

    /**
     * Interrupt detection
     */
    private static boolean hasEmulatorInterrupts() {
        boolean found = false;
        String all = readInterrupts();
        if (StringHelper.isRealEmpty(all)) {
            return false;
        }
        // Besides the hypervisor and emulator names, "ttys" is matched on the lower-cased text, so
        // any "ttyS" entry in /proc/interrupts also counts as a hit.
        if (all.toLowerCase().contains("hypervisor") || all.toLowerCase().contains("goldfish") || all.toLowerCase().contains("nemu") || all.toLowerCase().contains("qemu")
                || all.toLowerCase().contains("ttys")) {
            found = true;
        }
        return found;
    }

    /**
     * Kernel symbol table detection
     */
    private static boolean hasEmulatorKallsyms() {
        boolean found = false;
        // The whole /proc/kallsyms text is read fully into memory before matching for vbox, qemu,
        // nemu or goldfish.
        String all = readKallsyms();
        if (StringHelper.isRealEmpty(all)) {
            return false;
        }
        if (all.toLowerCase().contains("vbox") || all.toLowerCase().contains("qemu") || all.toLowerCase().contains("nemu") || all.toLowerCase().contains("goldfish")) {
            found = true;
        }

        return found;
    }

    /**
     * Emulator binary detection in /system/bin
     */
    private static boolean hasEmulatorBinaries() {
        boolean found = false;
        try {
            File sysBin = new File("/system/bin");
            if (sysBin.exists() && sysBin.isDirectory()) {
                // Only entry names are checked, not file contents. list() returns null when the
                // path cannot be listed, and the loop stops at the first matching name.
                String[] strs = sysBin.list();
                if (strs != null && strs.length > 0) {
                    for (String str : strs) {
                        if (str.toLowerCase().contains("vbox") || str.toLowerCase().contains("nox-prop") || str.toLowerCase().contains("nemu") || str.toLowerCase().contains("qemu")) {
                            found = true;
                            break;
                        }
                    }
                }
            } else {
                ReunionLog.debug("can't find /system/bin ");
            }

        } catch (Exception e) {
            // Any exception from the file checks is logged and leaves found false.
            ReunionLog.printStackTrace(e);
        }

        return found;
    }

    private static HashMap<String, String> readCpuInfo() {
        // Always returns a map, empty when the file is missing or no reader is obtained. A line
        // containing "model name" is tested first and stored under model_name, and one with
        // "Hardware" is stored under hardware. A later matching line overwrites an earlier one, so
        // with several "model name" lines the last one wins.
        HashMap<String, String> result = new HashMap<>();
        BufferedReader br = null;
        try {
            if (FileHelper.isFileExists("/proc/cpuinfo")) {
                br = FileHelper.getBufferedFileReader("/proc/cpuinfo");
                if (br == null) {
                    return result;
                }
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains("model name")) {
                        result.put("model_name", line);
                    } else if (line.contains("Hardware")) {
                        result.put("hardware", line);
                    }
                }
            } else {
                ReunionLog.debug(String.format(Locale.getDefault(), "can't find %s", "/proc/cpuinfo"));
            }
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    ReunionLog.printStackTrace(e);
                }
            }
        }
        return result;
    }

    /**
     * Returns false when the build properties look like an emulator.
     */
    private static boolean checkBuildProperties() {
        // Returns false, meaning emulator-like, in three cases: the ABI is exactly x86,
        // ro.radio.use-ppp is "yes", or isRealEmpty is false for both ro.radio.use-ppp and
        // init.svc.console.
        String cpu_abi = SystemPropertyHelper.getProperty("ro.product.cpu.abi");
        String ro = SystemPropertyHelper.getProperty("ro.radio.use-ppp");
        String notEmulatorstr = SystemPropertyHelper.getProperty("init.svc.console");

        // Example: ABI "arm64-v8a", use-ppp "no" and console "running" gives false because neither
        // of the last two is empty; the same with an empty use-ppp gives true.
        return !"x86".equals(cpu_abi) && !"yes".equals(ro)
                && (StringHelper.isRealEmpty(ro) || StringHelper.isRealEmpty(notEmulatorstr));
    }

    /**
     * Each later probe that fires overwrites the level with its own higher number, so the result
     * is the highest-numbered match. CPU and interrupt hits alone give 3, and adding a
     * build-property hit gives 7.
     */
    public static int detectEmulator() {
        // The starting 0 is never returned, because the CPU probe always replaces it with 1 or -1.
        int level = 0;

        /**
         *  Virtual machine detection CPU
         */
        if (hasVirtualCpuModel()) {
            level = 1;
        } else {
            // -1 survives to the return only when none of the six later probes fire.
            level = -1;
        }
        /**
         * Emulator binary detection
         */
        if (hasEmulatorBinaries()) {
            level = 2;
        }
        /**
         * Interrupt detection
         */
        if (hasEmulatorInterrupts()) {
            level = 3;
        }
        /**
         * File system detection
         */
        if (hasEmulatorFilesystem()) {
            level = 4;
        }
        /**
         * Kernel symbol table detection
         */
        if (hasEmulatorKallsyms()) {
            level = 5;
        }
        /**
         * Misc device detection
         */
        if (hasEmulatorMisc()) {
            level = 6;
        }

        // The property check is inverted: it returns true for a normal-looking device, so its
        // false result sets the top level 7.
        if (!checkBuildProperties()) {
            level = 7;
        }

        return level;
    }

    private static boolean hasEmulatorMisc() {
        // Runs the same keyword test as the filesystem probe, on the joined /proc/misc text.
        boolean found = false;
        String all = readMisc();
        if (StringHelper.isRealEmpty(all)) {
            return false;
        }
        if (all.toLowerCase().contains("vbox") || all.toLowerCase().contains("nemu") || all.toLowerCase().contains("qemu")) {
            found = true;
        }
        return found;
    }

    private static String readFilesystems() {
        // Lines are appended with no separator, so the search runs over one continuous string. If
        // no reader is obtained the result is empty, and on a read error whatever was read so far
        // is returned.
        StringBuilder result = new StringBuilder();
        BufferedReader br = FileHelper.getBufferedFileReader("/proc/filesystems");
        if (br != null) {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
        }
        return result.toString();
    }

    private static String readInterrupts() {
        // Follows the same read pattern as readFilesystems, for /proc/interrupts.
        StringBuilder result = new StringBuilder();
        BufferedReader br = FileHelper.getBufferedFileReader("/proc/interrupts");

        if (br != null) {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
        }
        return result.toString();
    }

    private static String readKallsyms() {
        // Follows the same pattern, with /proc/kallsyms held entirely in one StringBuilder.
        StringBuilder result = new StringBuilder();
        BufferedReader br = FileHelper.getBufferedFileReader("/proc/kallsyms");
        if (br != null) {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
        }
        return result.toString();
    }

    private static String readMisc() {
        // Follows the same pattern for /proc/misc, feeding hasEmulatorMisc.
        StringBuilder result = new StringBuilder();
        BufferedReader br = FileHelper.getBufferedFileReader("/proc/misc");
        if (br != null) {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        ReunionLog.printStackTrace(e);
                    }
                }
            }
        }
        return result.toString();
    }
}
