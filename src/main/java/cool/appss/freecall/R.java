package cool.appss.freecall;

public final class R {
    public static final class array {
        public static final int dur_arrays=0x7f060001;
        public static final int sat_arrays=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int b1=0x7f020000;
        public static final int b2=0x7f020001;
        public static final int b3=0x7f020002;
        public static final int back=0x7f020003;
        public static final int gocall=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int outback=0x7f020006;
    }
    public static final class id {
        public static final int bb=0x7f080000;
        public static final int ev=0x7f080005;
        public static final int more=0x7f080003;
        public static final int num=0x7f080004;
        public static final int rate=0x7f080001;
        public static final int spinner1=0x7f080007;
        public static final int spinner2=0x7f080008;
        public static final int start=0x7f080002;
        public static final int xtdur=0x7f080006;
    }
    public static final class layout {
        public static final int menu=0x7f030000;
        public static final int outxml=0x7f030001;
        public static final int setting=0x7f030002;
    }
    public static final class raw {
        public static final int rphoner=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;

        public static final int dur_prompt=0x7f050002;

        public static final int sat_prompt=0x7f050001;


    }
    public static final class style {

        public static final int AppBaseTheme=0x7f070000;


        public static final int AppTheme=0x7f070001;

    }
}
