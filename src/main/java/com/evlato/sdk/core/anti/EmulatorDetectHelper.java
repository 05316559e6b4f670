/*
 * Decides whether the app runs in an emulator by combining independent checks: CPU info,
 * /system/bin file names, four /proc files and three system properties. detectEmulator runs every
 * check in a fixed order, and each later positive check overwrites the code set by an earlier one.
 * The final code is cached through LocalCache and returned from there on later calls. The read
 * helpers turn a /proc file into one string, and the detect helpers search it for keywords; an
 * unreadable or empty file counts as no evidence.
 */
package com.evlato.sdk.core.anti;

import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.utils.FileHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;
import com.evlato.sdk.core.utils.SystemPropertyHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * 检测模拟器工具类。
 */
public class EmulatorDetectHelper {

    /**
     * 判断当前设备是否是模拟器：
     * <p>
     * cpu info包含Intel、AMD、Virtual。<br/>
     * /system/bin包含qemu、vbox、nox、nemu。<br/>
     * irq中包含goldfish。
     *
     * @return 0是非模拟器，其他是模拟器
     */
    public static int detectEmulator() {
        // -1 marks a missing cache entry; any stored code, including 0, is returned without
        // running the checks again.
        int oldState = LocalCache.getValueAsInt("emulator.detect.local", -1);
        if (oldState != -1) {
            return oldState;
        }
        // There is no short-circuit: all checks run and the last positive one wins. For example,
        // hits from cpuinfo and /proc/misc give 6, and a failed isTrueDevice gives 7 whatever the
        // other checks found.
        oldState = 0;
        if (detectEmulatorViaCpuInfo()) {
            oldState = 1;
        }
        if (detectViaSystemBin()) {
            oldState = 2;
        }
        if (detectEmulatorViaInterrupts()) {
            oldState = 3;
        }
        if (detectEmulatorViaFilesystems()) {
            oldState = 4;
        }
        if (detectEmulatorViaKallsyms()) {
            oldState = 5;
        }
        if (detectEmulatorViaProcMisc()) {
            oldState = 6;
        }
        if (!isTrueDevice()) {
            oldState = 7;
        }
        LocalCache.put("emulator.detect.local", oldState);
        return oldState;
    }

    private static final String defaultCpuFileName = "/proc/cpuinfo";

    /**
     * 通过读文件系统文件检测是否为模拟器
     */
    private static boolean detectEmulatorViaFilesystems() {
        String fileInfo = readFilesystems();
        // An empty or unreadable file returns false, so missing /proc access never marks a device
        // as an emulator.
        if (StringHelper.isRealEmpty(fileInfo)) {
            return false;
        }
        // Matching is done on the lower-cased text, so any letter case of the keywords counts.
        return fileInfo.toLowerCase().contains("vbox") ||
                fileInfo.toLowerCase().contains("nemu") ||
                fileInfo.toLowerCase().contains("qemu");
    }

    /**
     * 通过读文件系统文件检测是否为模拟器
     */
    private static boolean detectEmulatorViaInterrupts() {
        String fileInfo = readInterrupts();
        if (StringHelper.isRealEmpty(fileInfo)) {
            return false;
        }
        // Any one of these five substrings in the interrupt table is enough; for example a line
        // naming GoldFish in any case yields true.
        return fileInfo.toLowerCase().contains("hypervisor") ||
                fileInfo.toLowerCase().contains("goldfish") ||
                fileInfo.toLowerCase().contains("nemu") ||
                fileInfo.toLowerCase().contains("qemu") ||
                fileInfo.toLowerCase().contains("ttys");
    }

    /**
     * 通过读文件系统文件检测是否为模拟器
     */
    private static boolean detectEmulatorViaKallsyms() {
        String fileInfo = readKallsyms();
        if (StringHelper.isRealEmpty(fileInfo)) {
            return false;
        }
        // Kernel symbol names are searched for the same virtual machine keywords plus goldfish.
        return fileInfo.toLowerCase().contains("vbox") ||
                fileInfo.toLowerCase().contains("qemu") ||
                fileInfo.toLowerCase().contains("nemu") ||
                fileInfo.toLowerCase().contains("goldfish");
    }

    /**
     * 通过读文件系统文件检测是否为模拟器
     */
    private static boolean detectEmulatorViaProcMisc() {
        String fileInfo = readProcMisc();
        if (StringHelper.isRealEmpty(fileInfo)) {
            return false;
        }
        return fileInfo.toLowerCase().contains("vbox") ||
                fileInfo.toLowerCase().contains("nemu") ||
                fileInfo.toLowerCase().contains("qemu");
    }

    /**
     * 检查/system/bin目录下的文件，若包含模拟器相关文件，则说明是模拟器
     *
     * @return true 是模拟器;false 不是模拟器
     */
    private static boolean detectViaSystemBin() {
        boolean result = false;
        try {
            File file = new File("/system/bin");
            if (file.exists() && file.isDirectory()) {
                // list() can return null when the directory cannot be read, which leaves the
                // result false.
                String[] subFileNames = file.list();
                if (subFileNames != null && subFileNames.length > 0) {
                    // Stops at the first file name that contains any of the keywords; names are
                    // lower-cased first, so NEMU-helper would match.
                    for (String fileName : subFileNames) {
                        if (fileName.toLowerCase().contains("vbox")) {
                            result = true;
                            break;
                        } else if (fileName.toLowerCase().contains("nox-prop")) {
                            result = true;
                            break;
                        } else if (fileName.toLowerCase().contains("nemu")) {
                            result = true;
                            break;
                        } else if (fileName.toLowerCase().contains("qemu")) {
                            result = true;
                            break;
                        }
                    }
                }
            } else {
                LogHelper.debug("can't find /system/bin ");
            }
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        return result;
    }


    /**
     * Scans cpuinfo line by line. When several lines contain the key text, the last one wins
     * because put overwrites, and a line is stored under model_name before hardware is tried.
     */
    private static HashMap<String, String> getCriticalCpuInfoMap() {
        HashMap<String, String> infoMap = new HashMap<>();
        BufferedReader reader = null;
        try {
            // A missing file yields an empty map rather than null.
            if (FileHelper.isFileExists(defaultCpuFileName)) {
                reader = FileHelper.getBufferedFileReader(defaultCpuFileName);
                if (reader != null) {
                    String info;
                    while ((info = reader.readLine()) != null) {
                        if (info.contains("model name")) {
                            infoMap.put("model_name", info);
                        } else if (info.contains("Hardware")) {
                            infoMap.put("hardware", info);
                        }
                    }
                }
            } else {
                LogHelper.debug(String.format(Locale.getDefault(), "can't find %s", defaultCpuFileName));
            }
        } catch (IOException e) {
            LogHelper.printStackTrace(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogHelper.printStackTrace(e);
                }
            }
        }
        return infoMap;
    }

    /**
     * Only the model name line is tested, and case-sensitively, unlike the lower-cased file
     * checks. No such line gives an empty string and false; 'model name : Intel(R) Atom' gives
     * true.
     */
    private static boolean detectEmulatorViaCpuInfo() {
        HashMap<String, String> criticalCpuInfoMap = getCriticalCpuInfoMap();
        String modelName = null;
        if (criticalCpuInfoMap != null && criticalCpuInfoMap.size() > 0) {
            if (criticalCpuInfoMap.containsKey("model_name")) {
                modelName = criticalCpuInfoMap.get("model_name");
            }
        }
        if (modelName == null) {
            modelName = "";
        }
        return (modelName.contains("Intel") ||
                modelName.contains("AMD") ||
                modelName.contains("Virtual"));
    }

    /**
     * 根据cpu abi、ro.radio.use-ppp和init.svc.console系统属性判断是否是真实设备
     */
    private static boolean isTrueDevice() {
        String abi = SystemPropertyHelper.getProperty("ro.product.cpu.abi");
        String ppp = SystemPropertyHelper.getProperty("ro.radio.use-ppp");
        String console = SystemPropertyHelper.getProperty("init.svc.console");

        // True only when the ABI is not x86, use-ppp is not yes, and at least one of use-ppp or
        // the console property is empty. For example, arm64-v8a with use-ppp empty gives true;
        // arm64-v8a with use-ppp 'no' and console 'running' gives false.
        boolean result = !"x86".equals(abi) &&
                !"yes".equals(ppp) &&
                (StringHelper.isRealEmpty(ppp) ||
                StringHelper.isRealEmpty(console));
        return result;
    }

    private static String readFilesystems() {
        // Lines are joined with no separator, so the keyword tests run on one long string; a null
        // reader gives an empty string.
        StringBuilder classInfoBuilder = new StringBuilder();
        BufferedReader reader = FileHelper.getBufferedFileReader("/proc/filesystems");
        if (reader != null) {
            try {
                String sce = null;
                while ((sce = reader.readLine()) != null) {
                    classInfoBuilder.append(sce);
                }
            } catch (Exception e) {
                LogHelper.printStackTrace(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogHelper.printStackTrace(e);
                    }
                }
            }
        }
        return classInfoBuilder.toString();
    }

    private static String readInterrupts() {
        StringBuilder classInfoBuilder = new StringBuilder();
        BufferedReader reader = FileHelper.getBufferedFileReader("/proc/interrupts");
        if (reader != null) {
            try {
                String sce = null;
                while ((sce = reader.readLine()) != null) {
                    classInfoBuilder.append(sce);
                }
            } catch (Exception e) {
                LogHelper.printStackTrace(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogHelper.printStackTrace(e);
                    }
                }
            }
        }
        return classInfoBuilder.toString();
    }

    private static String readKallsyms() {
        StringBuilder classInfoBuilder = new StringBuilder();
        // The whole symbol table is read into memory before any keyword is searched.
        BufferedReader reader = FileHelper.getBufferedFileReader("/proc/kallsyms");
        if (reader != null) {
            try {
                String sce = null;
                while ((sce = reader.readLine()) != null) {
                    classInfoBuilder.append(sce);
                }
            } catch (Exception e) {
                LogHelper.printStackTrace(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogHelper.printStackTrace(e);
                    }
                }
            }
        }
        return classInfoBuilder.toString();
    }

    private static String readProcMisc() {
        StringBuilder classInfoBuilder = new StringBuilder();
        BufferedReader reader = FileHelper.getBufferedFileReader("/proc/misc");
        if (reader != null) {
            try {
                String sce = null;
                while ((sce = reader.readLine()) != null) {
                    classInfoBuilder.append(sce);
                }
            } catch (Exception e) {
                LogHelper.printStackTrace(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogHelper.printStackTrace(e);
                    }
                }
            }
        }
        return classInfoBuilder.toString();
    }
}
