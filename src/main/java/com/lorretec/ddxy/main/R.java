package com.lorretec.ddxy.main;

public final class R {
    private R() {}

    public static final class color {
        public static int colorAccent=0x7f050029;
        public static int colorPrimary=0x7f05002a;
        public static int colorPrimaryDark=0x7f05002b;

        private color() {}
    }

    public static final class drawable {
        public static int icon=0x7f070057;
        public static int splash_logo=0x7f070082;
        public static int ui_dl_tst_jkyxzg=0x7f070086;
        public static int ui_dl_tst_jkyxzg_xk=0x7f070087;
        private drawable() {}
    }

    public static final class id {
        public static int adviceImg=0x7f080044;
        public static int close_button=0x7f080070;
        public static int frameLayout=0x7f08009f;
        public static int imageView=0x7f0800b1;
        public static int webview=0x7f080174;
        private id() {}
    }

    public static final class layout {
        public static int splash=0x7f0b0045;
        public static int webview_container=0x7f0b0047;
        private layout() {}
    }

    public static final class string {
        public static int app_id=0x7f0d001c;
        public static int app_name=0x7f0d001d;
        private string() {}
    }

    public static final class style {
        public static int rn_splash_activity=0x7f0e0166;
        private style() {}
    }
    public static final class xml {
      public static int network_security_config=0x7f100000;
      private xml() {}
    }
}
