// Makes the config assets of src/main/assets with the project's own white-box cipher (crypto2):
//   mvn -q compile && java -cp target/classes src/main/assets-src/MakeConfigAssets.java
// 1. dec_key: a table set in the layout TableLoader reads (index 2x15x32x128 B, key 2x16x256x16 B,
//    round and roundAlt 9x16x256x4 B, mask and maskAlt 9x12x8x128 B) that makes the table cipher
//    the identity: every XOR table is a nibble XOR, the round tables put byte b at byte j%4, the
//    last key layer at i and the first at invShiftRows applied twice (nine round shifts plus the
//    last layer's come back to it). The cipher then only undoes its final 0x10 mask.
// 2. keyInfo, clientKeyInfo: the JSON beside this file, padded with NUL to 16-byte blocks, run
//    through the project's Decryptor (with 1. loaded, it is its own inverse) and written as hex;
//    ConfigLoader reads them back through the same Decryptor.
import com.lanrelor.reunion.storage2.StorageManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class MakeConfigAssets {
    static final int[] R = {0, 13, 10, 7, 4, 1, 14, 11, 8, 5, 2, 15, 12, 9, 6, 3};

    static void xorTable(ByteArrayOutputStream out) {
        for (int x = 0; x < 256; x += 2) {
            int hi = (x >> 4) ^ (x & 15), lo = ((x + 1) >> 4) ^ ((x + 1) & 15);
            out.write(hi << 4 | lo);
        }
    }

    static byte[] decKey() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int t = 0; t < 2 * 15 * 32; t++) xorTable(out);
        for (int t = 0; t < 2; t++)
            for (int i = 0; i < 16; i++)
                for (int b = 0; b < 256; b++) {
                    byte[] state = new byte[16];
                    state[t == 0 ? R[R[i]] : i] = (byte) b;
                    out.writeBytes(state);
                }
        for (int alt = 0; alt < 2; alt++)
            for (int r = 0; r < 9; r++)
                for (int j = 0; j < 16; j++)
                    for (int b = 0; b < 256; b++) {
                        byte[] word = new byte[4];
                        word[j % 4] = (byte) b;
                        out.writeBytes(word);
                    }
        for (int t = 0; t < 2 * 9 * 12 * 8; t++) xorTable(out);
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    public static void main(String[] args) throws Exception {
        Path src = Path.of("src/main/assets-src"), dst = Path.of("src/main/assets");
        byte[] table = decKey();
        Files.write(dst.resolve("dec_key"), table);
        for (String name : new String[]{"keyInfo", "clientKeyInfo"}) {
            byte[] plain = Files.readString(src.resolve(name + ".json")).trim().getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[(plain.length + 15) / 16 * 16];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            StorageManager.getInstance().loadFromStream(new ByteArrayInputStream(table));
            String masked = StorageManager.getInstance().getString(hex(padded), "utf-8");
            Files.writeString(dst.resolve(name), hex(masked.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
