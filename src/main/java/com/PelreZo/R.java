package com.PelreZo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int acid=0x7f040000;
        public static final int bgmusic3=0x7f040001;
        public static final int brick2=0x7f040002;
        public static final int brick3=0x7f040003;
        public static final int brick4=0x7f040004;
        public static final int click1=0x7f040005;
        public static final int died=0x7f040006;
        public static final int explosion=0x7f040007;
        public static final int fire=0x7f040008;
        public static final int indestructable=0x7f040009;
        public static final int missile=0x7f04000a;
        public static final int newgame=0x7f04000b;
        public static final int upcannon=0x7f04000c;
        public static final int upmagic=0x7f04000d;
        public static final int upshield=0x7f04000e;
        public static final int wavecompleted=0x7f04000f;
        public static final int wingame=0x7f040010;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
