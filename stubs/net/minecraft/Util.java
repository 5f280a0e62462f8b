// Stand-in for Minecraft's Util: the platform prints and keeps what it would open instead of opening it.
package net.minecraft;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Util {
    public static OS getPlatform() {
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        public final List<Object> opened = new ArrayList<>();

        public void openUri(URI uri) {
            open(uri);
        }

        public void openFile(File file) {
            open(file);
        }

        private void open(Object target) {
            System.out.println("Opening " + target);
            opened.add(target);
        }
    }
}
