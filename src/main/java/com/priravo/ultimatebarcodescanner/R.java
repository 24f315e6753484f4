package com.priravo.ultimatebarcodescanner;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int backgraound=0x7f020000;
        public static final int backgrond_all=0x7f020001;
        public static final int background=0x7f020002;
        public static final int banner=0x7f020003;
        public static final int bannerone=0x7f020004;
        public static final int green_button=0x7f020005;
        public static final int green_normal=0x7f020006;
        public static final int green_pressed=0x7f020007;
        public static final int green_strip=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int logo_c=0x7f02000a;
        public static final int mainlogo=0x7f02000b;
        public static final int mainlogo2=0x7f02000c;
        public static final int orange_button=0x7f02000d;
        public static final int orange_normal=0x7f02000e;
        public static final int orange_pressed=0x7f02000f;
        public static final int orange_strip=0x7f020010;
        public static final int quiz=0x7f020011;
        public static final int red_button=0x7f020012;
        public static final int red_normal=0x7f020013;
        public static final int red_pressed=0x7f020014;
        public static final int red_strip=0x7f020015;
        public static final int shape=0x7f020016;
        public static final int shape1=0x7f020017;
        public static final int simple_flashlight=0x7f020018;
        public static final int wft_512=0x7f020019;
    }
    public static final class id {
        public static final int action_settings=0x7f080012;
        public static final int appICON=0x7f080000;
        public static final int appTITLE=0x7f080001;
        public static final int bLoad=0x7f08000d;
        public static final int bSave=0x7f08000c;
        public static final int bScan=0x7f08000b;
        public static final int blocked_sms=0x7f080011;
        public static final int edConetent=0x7f080008;
        public static final int edDetails=0x7f08000a;
        public static final int edFormat=0x7f080006;
        public static final int imageView1=0x7f080004;
        public static final int info=0x7f080002;
        public static final int ll=0x7f080010;
        public static final int scanContent=0x7f080007;
        public static final int scanFormat=0x7f080005;
        public static final int share=0x7f080003;
        public static final int tvContentShow=0x7f08000f;
        public static final int tvFormateShow=0x7f08000e;
        public static final int typeDetails=0x7f080009;
    }
    public static final class layout {
        public static final int list_row=0x7f030000;
        public static final int main=0x7f030001;
        public static final int our_list=0x7f030002;
    }
    public static final class menu {
        public static final int main_scan=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;

        public static final int AppTheme=0x7f060001;
    }
}
