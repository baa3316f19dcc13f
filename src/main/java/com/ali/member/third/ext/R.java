package com.ali.member.third.ext;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131755109;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820553;
        public static final int AppTheme = 2131820555;

        private style() {}
    }

}
