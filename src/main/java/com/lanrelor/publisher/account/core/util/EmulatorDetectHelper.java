/*
 * Tests the current device against several emulator heuristics: text from four /proc files, the
 * file names in /system/bin, the CPU model line in /proc/cpuinfo, and three system properties read
 * through EnvironmentHelper. detectEmulator is the only public entry point; it runs every private
 * check in a fixed order. Each of the four /proc readers loads a whole file into one string, and
 * its detector lowercases that string before testing substrings. Read failures are logged rather
 * than thrown, and any text read before a failure is still tested.
 */
package com.lanrelor.publisher.account.core.util;

import android.text.TextUtils;

import com.evlato.sdk.core.utils.FileHelper;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class EmulatorDetectHelper {

    /**
     * The existence of this path is checked before it is opened, so a missing file yields an empty
     * map rather than an exception.
     */
    private static final String defaultCpuFileName = "/proc/cpuinfo";

    // Returns -1 for a normal device, otherwise the code of the last check that matched
    public static int detectEmulator() {
        // This stays -1 only if every check below misses.
        int res = -1;

        // The checks are not short-circuited: all seven run on every call, so each call rereads
        // every source, and a later hit overwrites an earlier code.
        if (detectEmulatorViaCpuInfo())
            res = 1;

        if (detectViaSystemBin())
            res = 2;

        if (detectEmulatorViaInterrupts())
            res = 3;

        if (detectEmulatorViaFilesystems())
            res = 4;

        if (detectEmulatorViaKallsyms())
            res = 5;

        if (detectEmulatorViaProcMisc())
            res = 6;

        //模拟器
        if (!isTrueDevice())
            res = 7;

        // Example: if cpuinfo and /proc/misc match and isTrueDevice returns true, res goes from 1
        // to 6, and 6 is returned. If isTrueDevice returned false, the result would be 7 instead.
        return res;
    }

    private static boolean detectEmulatorViaCpuInfo() {

        String res = "";

        HashMap<String, String> cpuInfoMap = getCriticalCpuInfoMap();
        if (cpuInfoMap != null && cpuInfoMap.size() > 0) {
            if (cpuInfoMap.containsKey("model_name"))
                res = cpuInfoMap.get("model_name");
        }
        // A null value stored under the key is turned into an empty string, so the contains calls
        // below cannot throw.
        if (res == null)
            res = "";

        // The tested string is the whole cpuinfo line, label included, and this match is
        // case-sensitive. If several lines contain "model name", the last one wins because later
        // puts overwrite earlier ones.
        return res.contains("Intel") || res.contains("AMD") || res.contains("Virtual");

    }

    private static boolean detectEmulatorViaFilesystems() {
        String res = readFilesystems();
        // An empty or unreadable file counts as no hit.
        if (TextUtils.isEmpty(res))
            return false;
        return res.toLowerCase().contains("vbox") || res.toLowerCase().contains("nemu") || res.toLowerCase().contains("qemu");

    }

    private static boolean detectEmulatorViaInterrupts() {
        String res = readInterrupts();
        if (TextUtils.isEmpty(res))
            return false;
        // The text is lowercased before matching, so any capitalisation of these markers counts;
        // each /proc file has its own marker list.
        return res.toLowerCase().contains("hypervisor") || res.toLowerCase().contains("goldfish") || res.toLowerCase().contains("nemu") || res.toLowerCase().contains("qemu") || res.toLowerCase().contains("ttys");

    }

    private static boolean detectEmulatorViaKallsyms() {
        String res = readKallsyms();
        if (TextUtils.isEmpty(res))
            return false;
        return res.toLowerCase().contains("vbox") || res.toLowerCase().contains("qemu") || res.toLowerCase().contains("nemu")
                || res.toLowerCase().contains("goldfish");

    }

    private static boolean detectEmulatorViaProcMisc() {
        String res = readProcMisc();
        if (TextUtils.isEmpty(res))
            return false;
        return res.toLowerCase().contains("vbox") || res.toLowerCase().contains("nemu") || res.toLowerCase().contains("qemu");

    }

    private static boolean detectViaSystemBin() {
        boolean res = false;
        try {
            File fileSystemBin = new File("/system/bin");
            // If /system/bin is missing or is not a directory, the method returns false before
            // listing anything.
            if (!fileSystemBin.exists() || !fileSystemBin.isDirectory()) {
                PublishLog.debug("can't find /system/bin ");
                return false;
            }
            // list() returns null when the directory cannot be read; that case and an empty
            // listing both fall through to false.
            String[] list = fileSystemBin.list();
            if (list != null && list.length > 0) {
                for (String s : list) {
                    // Only file names are matched, after lowercasing, and the first hit ends the
                    // loop.
                    if (s.toLowerCase().contains("vbox") || s.toLowerCase().contains("nox-prop") || s.toLowerCase().contains("nemu") || s.toLowerCase().contains("qemu")) {
                        res = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a runtime one from the file API, is logged, and the result
            // found so far is returned.
            PublishLog.printStackTrace(e);
        }
        return res;
    }

    /**
     * The map returned is never null; it is empty when the file is missing or the reader cannot be
     * opened.
     */
    private static HashMap<String, String> getCriticalCpuInfoMap() {
        HashMap<String, String> CriticalCpuInfoMap = new HashMap<>();
        BufferedReader bReader = null;
        try {
            if (!FileHelper.isFileExists(defaultCpuFileName)) {
                PublishLog.debug(String.format(Locale.getDefault(), "can't find %s", defaultCpuFileName));
                return CriticalCpuInfoMap;
            }
            bReader = FileHelper.getBufferedFileReader(defaultCpuFileName);
            if (bReader == null)
                return CriticalCpuInfoMap;
            String line;
            while ((line = bReader.readLine()) != null) {
                // The stored value is the raw line, label included, under a fixed key.
                if (line.contains("model name")) {
                    CriticalCpuInfoMap.put("model_name", line);
                } else if (line.contains("Hardware")) {
                    CriticalCpuInfoMap.put("hardware", line);
                }
            }
        } catch (IOException e) {
            PublishLog.printStackTrace(e);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                PublishLog.printStackTrace(e);
            }
        }
        return CriticalCpuInfoMap;
    }

    private static boolean isTrueDevice() {

        String feature1 = "ro.product.cpu.abi";
        String feature2 = "ro.radio.use-ppp";
        String feature3 = "init.svc.console";

        // getProperty yields null when its reflective lookup fails, and TextUtils.isEmpty treats
        // that null as empty.
        String value1 = EnvironmentHelper.getProperty(feature1);
        String value2 = EnvironmentHelper.getProperty(feature2);
        String value3 = EnvironmentHelper.getProperty(feature3);

        boolean flag1 = "x86".equals(value1);
        boolean flag2 = "yes".equals(value2);
        boolean flag3 = TextUtils.isEmpty(value2);
        boolean flag4 = TextUtils.isEmpty(value3);

        // The result is true only when the ABI is not x86, use-ppp is not "yes", and at least one
        // of use-ppp or console is empty. Example: with ABI "arm64-v8a", use-ppp empty and console
        // non-empty, the result is true; an ABI of "x86" alone makes it false. If all three
        // lookups return null, the flags are false, false, true and true, so the result is true.
        return !flag1 && !flag2 && (flag3 || flag4);
    }


    private static String readFilesystems() {
        StringBuilder res = new StringBuilder();
        // A null reader leaves the builder empty, which the caller treats as no hit.
        BufferedReader bReader = FileHelper.getBufferedFileReader("/proc/filesystems");
        try {
            if (bReader != null) {
                String line;
                while ((line = bReader.readLine()) != null) {
                    // Lines are joined with no separator, so a marker can also match across the
                    // join of two lines.
                    res.append(line);
                }
            }
        } catch (Exception e) {
            // A read error keeps the partial text read so far.
            PublishLog.printStackTrace(e);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                PublishLog.printStackTrace(e);
            }
        }
        return res.toString();
    }

    private static String readInterrupts() {
        StringBuilder res = new StringBuilder();
        // This uses the same read pattern as readFilesystems, applied to /proc/interrupts.
        BufferedReader bReader = FileHelper.getBufferedFileReader("/proc/interrupts");
        try {
            if (bReader != null) {
                String line;
                while ((line = bReader.readLine()) != null) {
                    res.append(line);
                }
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                PublishLog.printStackTrace(e);
            }
        }
        return res.toString();
    }

    private static String readKallsyms() {
        StringBuilder res = new StringBuilder();
        // This uses the same read pattern, and the whole of /proc/kallsyms is held in memory as
        // one string.
        BufferedReader bReader = FileHelper.getBufferedFileReader("/proc/kallsyms");
        try {
            if (bReader != null) {
                String line;
                while ((line = bReader.readLine()) != null) {
                    res.append(line);
                }
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                PublishLog.printStackTrace(e);
            }
        }
        return res.toString();
    }

    private static String readProcMisc() {
        StringBuilder res = new StringBuilder();
        // This uses the same read pattern, applied to /proc/misc.
        BufferedReader bReader = FileHelper.getBufferedFileReader("/proc/misc");
        try {
            if (bReader != null) {
                String line;
                while ((line = bReader.readLine()) != null) {
                    res.append(line);
                }
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                PublishLog.printStackTrace(e);
            }
        }
        return res.toString();
    }

}
