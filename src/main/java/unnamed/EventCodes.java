/*
 * Holds plain int event codes, and each constant's name repeats its value. The declarations are
 * not in numeric order, but together they cover 1000 through 1060 with no gaps, plus 1110 through
 * 1113. The codes that AppPreferences and NettyMessageHandler post with IndexedValue (10, 14, 16,
 * 22) fall outside both ranges.
 */
package unnamed;

/**
 * 事件常量值
 */
public class EventCodes {
    /**
     * The first declared constant is 1025, so declaration order carries no ordering of the codes.
     */
    public static final int EVENT_1025 = 1025;

    public static final int EVENT_1027 = 1027;

    public static final int EVENT_1028 = 1028;

    public static final int EVENT_1029 = 1029;

    public static final int EVENT_1030 = 1030;

    public static final int EVENT_1031 = 1031;

    public static final int EVENT_1032 = 1032;

    public static final int EVENT_1033 = 1033;

    public static final int EVENT_1034 = 1034;

    public static final int EVENT_1035 = 1035;

    public static final int EVENT_1036 = 1036;

    public static final int EVENT_1037 = 1037;

    public static final int EVENT_1038 = 1038;

    public static final int EVENT_1039 = 1039;

    public static final int EVENT_1040 = 1040;

    public static final int EVENT_1041 = 1041;

    public static final int EVENT_1042 = 1042;

    public static final int EVENT_1043 = 1043;

    public static final int EVENT_1044 = 1044;

    public static final int EVENT_1045 = 1045;

    public static final int EVENT_1046 = 1046;

    public static final int EVENT_1047 = 1047;

    public static final int EVENT_1048 = 1048;

    public static final int EVENT_1049 = 1049;

    public static final int EVENT_1050 = 1050;

    public static final int EVENT_1051 = 1051;

    /**
     * 1000, the lowest code here, sits between 1051 and 1052 in declaration order.
     */
    public static final int EVENT_1000 = 1000;

    public static final int EVENT_1052 = 1052;

    public static final int EVENT_1053 = 1053;

    public static final int EVENT_1054 = 1054;

    public static final int EVENT_1055 = 1055;

    public static final int EVENT_1056 = 1056;

    public static final int EVENT_1057 = 1057;

    public static final int EVENT_1058 = 1058;

    public static final int EVENT_1059 = 1059;

    public static final int EVENT_1060 = 1060;

    /**
     * 1110 to 1113 form a separate block; no code between 1060 and 1110 is defined.
     */
    public static final int EVENT_1110 = 1110;

    public static final int EVENT_1111 = 1111;

    public static final int EVENT_1112 = 1112;

    public static final int EVENT_1113 = 1113;

    /**
     * 1001 to 1020 follow in order; 1021 through 1026 appear scattered at the end.
     */
    public static final int EVENT_1001 = 1001;

    public static final int EVENT_1002 = 1002;

    public static final int EVENT_1003 = 1003;

    public static final int EVENT_1004 = 1004;

    public static final int EVENT_1005 = 1005;

    public static final int EVENT_1006 = 1006;

    public static final int EVENT_1007 = 1007;

    public static final int EVENT_1008 = 1008;

    public static final int EVENT_1009 = 1009;

    public static final int EVENT_1010 = 1010;

    public static final int EVENT_1011 = 1011;

    public static final int EVENT_1012 = 1012;

    public static final int EVENT_1013 = 1013;

    public static final int EVENT_1014 = 1014;

    public static final int EVENT_1015 = 1015;

    public static final int EVENT_1016 = 1016;

    public static final int EVENT_1017 = 1017;

    public static final int EVENT_1018 = 1018;

    public static final int EVENT_1019 = 1019;

    public static final int EVENT_1020 = 1020;

    public static final int EVENT_1022 = 1022;

    public static final int EVENT_1023 = 1023;

    public static final int EVENT_1026 = 1026;

    public static final int EVENT_1021 = 1021;

    public static final int EVENT_1024 = 1024;
}
