/*
 * Maps the string type on each list-section bean to an integer view-type id and a layout resource,
 * and registers that pair with a MultiTypeAdapter. The public int constants are the ids.
 * getViewType switches on ListBean.getType() and picks one constant (in four branches an integer
 * literal) and one R.layout resource. It passes both to registerLayout and returns that call's
 * result unchanged. The class keeps no state of its own, so whatever is shared between calls lives
 * in the adapter passed in, and type strings with no branch fall through to DEFAULT and the
 * default layout.
 */
package krt.wid.tour_gz.bean;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.ListsectionBean;

import unnamed.MultiTypeAdapter;

/**
 * All members are static, and no two constants below share a value, so distinct constants never
 * collide as ids; several type strings still share an id because the switch sends them to the same
 * constant.
 */
public class MultipleItem {

    /**
     * A plain cell id equals the number in its constant's name, whether the name starts with a
     * capital or a small c: Cell0 is 0, cell37 is 37 and Cell139 is 139.
     */
    public static final int Cell0 = 0;
    public static final int Cell1 = 1;
    public static final int Cell2 = 2;
    /**
     * Line is 10011, far above the largest numbered id (1140 for Cell114_0), so it cannot clash
     * with any cell id up to that value.
     */
    public static final int Line = 10011;
    public static final int Cell3 = 3;
    public static final int Cell4 = 4;
    public static final int Cell6 = 6;
    public static final int cell7 = 7;
    public static final int Cell8 = 8;
    public static final int Cell9 = 9;
    public static final int cell10 = 10;
    public static final int cell11 = 11;
    public static final int cell13 = 13;
    public static final int cell14 = 14;
    public static final int cell15 = 15;
    public static final int cell18 = 18;
    public static final int cell19 = 19;
    public static final int cell20 = 20;
    public static final int cell21 = 21;
    public static final int cell22 = 22;
    public static final int cell23 = 23;
    public static final int cell25 = 25;
    public static final int Cell26 = 26;
    public static final int cell27 = 27;
    public static final int Cell28 = 28;
    public static final int cell29 = 29;
    public static final int cell32 = 32;
    public static final int cell33 = 33;
    public static final int cell34 = 34;
    public static final int cell35 = 35;
    public static final int cell36 = 36;
    public static final int cell37 = 37;


    public static final int Cell39 = 39;
    public static final int Cell44 = 44;
    public static final int Cell45 = 45;
    public static final int Cell47 = 47;
    public static final int Cell48 = 48;
    public static final int Cell49 = 49;
    public static final int Cell50 = 50;
    public static final int Cell51 = 51;
    /**
     * A suffixed variant appends its suffix digit to the base number: Cell51_1 is 51 then 1,
     * giving 511, and Cell62_2 gives 622. A plain constant numbered 511 would equal Cell51_1, so
     * new plain ids must avoid the values these variants already take.
     */
    public static final int Cell51_1 = 511;
    public static final int Cell52 = 52;
    public static final int Cell52_1 = 521;
    public static final int Cell53 = 53;
    public static final int Cell53_1 = 531;
    public static final int Cell54 = 54;
    public static final int Cell55 = 55;
    public static final int Cell56 = 56;
    public static final int Cell57 = 57;
    public static final int Cell58 = 58;
    public static final int Cell59 = 59;
    public static final int Cell95 = 95;
    public static final int Cell96 = 96;
    public static final int Cell61 = 61;
    public static final int Cell98 = 98;
    public static final int Cell62 = 62;
    public static final int Cell62_1 = 621;
    public static final int Cell62_2 = 622;
    public static final int Cell63 = 63;
    public static final int Cell65 = 65;
    public static final int Cell67 = 67;
    public static final int Cell68 = 68;
    public static final int Cell69 = 69;
    public static final int Cell70 = 70;
    public static final int Cell71 = 71;
    public static final int Cell64 = 64;
    public static final int Cell99 = 99;
    public static final int Cell72 = 72;
    public static final int Cell73 = 73;
    public static final int Cell76 = 76;
    public static final int Cell77 = 77;
    public static final int Cell38 = 38;
    public static final int Cell78 = 78;
    public static final int Cell79 = 79;
    public static final int Cell80 = 80;
    public static final int Cell82 = 82;
    public static final int Cell81 = 81;
    public static final int Cell85 = 85;
    public static final int Cell87 = 87;
    public static final int Cell89 = 89;
    public static final int Cell90 = 90;
    public static final int Cell91 = 91;

    public static final int Cell86 = 86;
    public static final int Cell93 = 93;

    public static final int Cell92 = 92;
    public static final int Cell88 = 88;
    public static final int Cell97 = 97;
    public static final int Cell97_1 = 971;
    public static final int Cell100 = 100;
    public static final int Cell101 = 101;
    public static final int Cell102 = 102;
    public static final int Cell103 = 103;
    public static final int Cell104 = 104;
    public static final int Cell105 = 105;
    public static final int Cell106 = 106;
    public static final int Cell107 = 107;
    public static final int Cell108 = 108;
    public static final int Cell109 = 109;
    public static final int Cell113 = 113;
    public static final int Cell114 = 114;
    /**
     * Same scheme with suffix 0, giving 1140; the cell114_0 branch of the switch registers Cell114
     * (114), not this value.
     */
    public static final int Cell114_0 = 1140;
    public static final int Cell115 = 115;
    public static final int Cell116 = 116;
    public static final int Cell117 = 117;
    public static final int Cell118 = 118;
    public static final int Cell119 = 119;
    public static final int Cell120 = 120;
    public static final int Cell121 = 121;
    public static final int Cell122 = 122;
    public static final int Cell123 = 123;
    public static final int Cell124 = 124;
    public static final int Cell125 = 125;
    public static final int Cell110 = 110;
    public static final int Cell126 = 126;
    public static final int Cell94 = 94;
    public static final int Cell127 = 127;
    public static final int Cell128 = 128;
    public static final int Cell129 = 129;
    public static final int Cell130 = 130;
    public static final int Cell131 = 131;
    public static final int Cell134 = 134;
    public static final int Cell135 = 135;
    public static final int Cell136 = 136;
    public static final int Cell132 = 132;
    public static final int Cell133 = 133;
    public static final int Cell137 = 137;
    public static final int Cell138 = 138;
    public static final int Cell139 = 139;
    /**
     * Banner and DEFAULT sit in the same high range as Line, apart from every numbered cell id.
     */
    public static final int Banner = 10021;
    /**
     * The id the default branch registers for any type string the switch does not list.
     */
    public static final int DEFAULT = 10001;

    // Registers the layout for the bean's cell type with the adapter and returns the view type
    public static int getViewType(ListsectionBean.ListBean listBean, MultiTypeAdapter multiTypeAdapter) {
        // A Java String switch compares with equals, so matching is exact and case-sensitive:
        // "Cell1" or " cell1" does not match "cell1" and ends in the default branch. A null type
        // makes the switch throw NullPointerException before any case is tried, and a null
        // listBean fails earlier, at getType().
        switch (listBean.getType()) {
            case "cell0":
                // Each branch hands the adapter an id and a layout and returns whatever
                // registerLayout returns, so the caller's value comes from the adapter, not
                // straight from the constant.
                return multiTypeAdapter.registerLayout(Cell0, R.layout.item_cell0);
            case "cell1":
                return multiTypeAdapter.registerLayout(Cell1, R.layout.item_cell1);
            case "line":
                // The "line" type carries no number in its string and uses the high Line id with
                // item_line.
                return multiTypeAdapter.registerLayout(Line, R.layout.item_line);
            case "cell47":
                return multiTypeAdapter.registerLayout(Cell47, R.layout.item_cell47);
            case "cell39":
                return multiTypeAdapter.registerLayout(Cell39, R.layout.item_cell39);
            case "cell40":
                // cell40 has no constant of its own; it registers Cell39 with item_cell39, so
                // cell39 and cell40 rows get the same id and layout.
                return multiTypeAdapter.registerLayout(Cell39, R.layout.item_cell39);
            case "cell44":
                return multiTypeAdapter.registerLayout(Cell44, R.layout.item_cell44);
            case "cell45":
                return multiTypeAdapter.registerLayout(Cell45, R.layout.item_cell45);
            case "cell48":
                return multiTypeAdapter.registerLayout(Cell48, R.layout.item_cell48);
            case "cell49":
                return multiTypeAdapter.registerLayout(Cell49, R.layout.item_cell49);
            case "cell50":
                return multiTypeAdapter.registerLayout(Cell50, R.layout.item_cell50);
            case "cell51":
                return multiTypeAdapter.registerLayout(Cell51, R.layout.item_cell51);
            case "cell51_1":
                // Strings with an _1 suffix map to their own suffixed ids and layouts, so cell51_1
                // stays separate from cell51; cell52_1 and cell53_1 work the same way.
                return multiTypeAdapter.registerLayout(Cell51_1, R.layout.item_cell51_1);
            case "cell52_1":
                return multiTypeAdapter.registerLayout(Cell52_1, R.layout.item_cell52_1);
            case "cell60":
                // cell60 has no constant of its own and reuses Cell51 and item_cell51, the same
                // pair as the cell51 branch.
                return multiTypeAdapter.registerLayout(Cell51, R.layout.item_cell51);
            case "cell52":
                return multiTypeAdapter.registerLayout(Cell52, R.layout.item_cell52);
            case "cell53":
                return multiTypeAdapter.registerLayout(Cell53, R.layout.item_cell53);
            case "cell53_1":
                return multiTypeAdapter.registerLayout(Cell53_1, R.layout.item_cell53_1);
            case "cell54":
                return multiTypeAdapter.registerLayout(Cell54, R.layout.item_cell54);
            case "cell55":
                return multiTypeAdapter.registerLayout(Cell55, R.layout.item_cell55);
            case "cell56":
                return multiTypeAdapter.registerLayout(Cell56, R.layout.item_cell56);
            case "cell57":
                return multiTypeAdapter.registerLayout(Cell57, R.layout.item_cell57);
            case "cell58":
                return multiTypeAdapter.registerLayout(Cell58, R.layout.item_cell58);
            case "cell59":
                return multiTypeAdapter.registerLayout(Cell59, R.layout.item_cell59);
            case "cell61":
                return multiTypeAdapter.registerLayout(Cell61, R.layout.item_cell61);
            case "cell62":
                return multiTypeAdapter.registerLayout(Cell62, R.layout.item_cell62);
            case "cell63":
                return multiTypeAdapter.registerLayout(Cell63, R.layout.item_cell63);
            case "cell8":
                // Case order does not matter: the switch matches by value, so cell8 listed after
                // cell63 behaves the same as if it came first.
                return multiTypeAdapter.registerLayout(Cell8, R.layout.item_cell8);
            case "cell9":
                return multiTypeAdapter.registerLayout(Cell9, R.layout.item_cell9);
            case "cell65":
                return multiTypeAdapter.registerLayout(Cell65, R.layout.item_cell65);
            case "cell67":
                return multiTypeAdapter.registerLayout(Cell67, R.layout.item_cell67);
            case "cell68":
                return multiTypeAdapter.registerLayout(Cell68, R.layout.item_cell68);
            case "cell69":
                return multiTypeAdapter.registerLayout(Cell69, R.layout.item_cell69);
            case "cell64":
                return multiTypeAdapter.registerLayout(Cell64, R.layout.item_cell64);
            case "cell70":
                return multiTypeAdapter.registerLayout(Cell70, R.layout.item_cell70);
            case "cell71":
                return multiTypeAdapter.registerLayout(Cell71, R.layout.item_cell71);
            case "cell72":
                return multiTypeAdapter.registerLayout(Cell72, R.layout.item_cell72);
            case "cell73":
                return multiTypeAdapter.registerLayout(Cell73, R.layout.item_cell73);
            case "cell76":
                return multiTypeAdapter.registerLayout(Cell76, R.layout.item_cell76);
            case "cell38":
                return multiTypeAdapter.registerLayout(Cell38, R.layout.item_cell38);
            case "cell77":
                return multiTypeAdapter.registerLayout(Cell77, R.layout.item_cell77);
            case "cell78":
                return multiTypeAdapter.registerLayout(Cell78, R.layout.item_cell78);
            case "cell79":
                return multiTypeAdapter.registerLayout(Cell79, R.layout.item_cell79);
            case "cell80":
                return multiTypeAdapter.registerLayout(Cell80, R.layout.item_cell80);
            case "cell82":
                return multiTypeAdapter.registerLayout(Cell82, R.layout.item_cell82);
            case "cell81":
                return multiTypeAdapter.registerLayout(Cell81, R.layout.item_cell81);
            case "cell83":
                // Traced example: a bean typed "cell83" reaches this branch and registers (82,
                // item_cell82), the same pair as cell82. The cell84 and cell88 branches below do
                // the same, so all four type strings share one id and one layout.
                return multiTypeAdapter.registerLayout(Cell82, R.layout.item_cell82);
            case "cell84":
                return multiTypeAdapter.registerLayout(Cell82, R.layout.item_cell82);
            case "cell88":
                return multiTypeAdapter.registerLayout(Cell82, R.layout.item_cell82);
            case "cell85":
                return multiTypeAdapter.registerLayout(Cell85, R.layout.item_cell85);
            case "cell86":
                return multiTypeAdapter.registerLayout(Cell86, R.layout.item_cell86);
            case "cell87":
                return multiTypeAdapter.registerLayout(Cell87, R.layout.item_cell87);
            case "cell89":
                return multiTypeAdapter.registerLayout(Cell89, R.layout.item_cell89);
            case "cell90":
                // cell90 keeps its own id, 90, but uses the cell78 layout, so its rows inflate the
                // same layout as cell78 under a different id.
                return multiTypeAdapter.registerLayout(Cell90, R.layout.item_cell78);
            case "cell91":
                return multiTypeAdapter.registerLayout(Cell91, R.layout.item_cell91);
            case "cell92":
                // Same pattern as cell90: id 92 paired with the cell91 layout.
                return multiTypeAdapter.registerLayout(Cell92, R.layout.item_cell91);
            case "cell93":
                return multiTypeAdapter.registerLayout(Cell93, R.layout.item_cell93);
            case "cell94":
                return multiTypeAdapter.registerLayout(Cell94, R.layout.item_cell94);
            case "cell95":
                return multiTypeAdapter.registerLayout(Cell95, R.layout.item_cell95);
            case "cell96":
                return multiTypeAdapter.registerLayout(Cell96, R.layout.item_cell96);
            case "cell97":
                // The ids here and in the next branch are written as the literals 97 and 971
                // rather than Cell97 and Cell97_1. The values match today, so a change to either
                // the constant or the literal has to be copied to the other to keep them equal.
                return multiTypeAdapter.registerLayout(97, R.layout.item_cell97);
            case "cell97_1":
                return multiTypeAdapter.registerLayout(971, R.layout.item_cell97_1);
            case "cell98":
                return multiTypeAdapter.registerLayout(Cell98, R.layout.item_cell98);
            case "cell99":
            // cell104 has no return of its own and falls through to this one, so it shares Cell99
            // and item_cell99 with cell99.
            case "cell104":
                return multiTypeAdapter.registerLayout(Cell99, R.layout.item_cell99);
            case "banner":
                // banner registers the Banner id, kept in the high range with Line and DEFAULT.
                return multiTypeAdapter.registerLayout(Banner, R.layout.item_banner);
            case "cell100":
                return multiTypeAdapter.registerLayout(Cell100, R.layout.item_cell100);
            case "cell101":
                return multiTypeAdapter.registerLayout(Cell101, R.layout.item_cell101);
            case "cell102":
                return multiTypeAdapter.registerLayout(Cell102, R.layout.item_cell102);
            case "cell103":
                return multiTypeAdapter.registerLayout(Cell103, R.layout.item_cell103);
            case "cell105":
                return multiTypeAdapter.registerLayout(Cell105, R.layout.item_cell105);
            case "cell106":
                return multiTypeAdapter.registerLayout(Cell106, R.layout.item_cell106);
            case "cell107":
                return multiTypeAdapter.registerLayout(Cell107, R.layout.item_cell107);
            case "cell108":
                return multiTypeAdapter.registerLayout(Cell108, R.layout.item_cell108);
            case "cell109":
                return multiTypeAdapter.registerLayout(Cell109, R.layout.item_cell109);
            case "cell110":
                return multiTypeAdapter.registerLayout(Cell110, R.layout.item_cell110);
            case "cell113":
                return multiTypeAdapter.registerLayout(Cell113, R.layout.item_cell113);
            case "cell114":
                return multiTypeAdapter.registerLayout(Cell114, R.layout.item_cell114);
            case "cell114_0":
                // cell114_0 registers Cell114 with item_cell114, the same pair as cell114, rather
                // than Cell114_0 (1140).
                return multiTypeAdapter.registerLayout(Cell114, R.layout.item_cell114);
            case "cell115":
                return multiTypeAdapter.registerLayout(Cell115, R.layout.item_cell115);
            case "cell116":
                return multiTypeAdapter.registerLayout(Cell116, R.layout.item_cell116);
            case "cell130":
                // cell130 keeps its own id, 130, but borrows the cell116 layout.
                return multiTypeAdapter.registerLayout(Cell130, R.layout.item_cell116);
            case "cell131":
                return multiTypeAdapter.registerLayout(Cell131, R.layout.item_cell131);
            case "cell117":
                return multiTypeAdapter.registerLayout(Cell117, R.layout.item_cell117);
            case "cell118":
                return multiTypeAdapter.registerLayout(Cell118, R.layout.item_cell118);
            case "cell119":
                // The layout name here carries a _viewpager suffix, unlike the other cell layouts,
                // while the id is still the plain 119.
                return multiTypeAdapter.registerLayout(Cell119, R.layout.item_cell119_viewpager);
            case "cell120":
                return multiTypeAdapter.registerLayout(Cell120, R.layout.item_cell120);
            case "cell121":
                return multiTypeAdapter.registerLayout(Cell121, R.layout.item_cell121);
            case "cell122":
                return multiTypeAdapter.registerLayout(Cell122, R.layout.item_cell122);
            case "cell124":
                return multiTypeAdapter.registerLayout(Cell124, R.layout.item_cell124);
            case "cell125":
                return multiTypeAdapter.registerLayout(Cell125, R.layout.item_cell125);
            case "cell62_1":
                // As with cell97, the ids 621 here and 622 below are literals that must stay equal
                // to Cell62_1 and Cell62_2.
                return multiTypeAdapter.registerLayout(621, R.layout.item_cell62_1);
            case "cell62_2":
                // cell62_2 pairs id 622 with item_hotel_book, a layout not named after a cell.
                return multiTypeAdapter.registerLayout(622, R.layout.item_hotel_book);
            case "cell126":
                // cell126 registers Cell116 with item_cell116, so it shares both id and layout
                // with cell116, while cell130 above shares only the layout.
                return multiTypeAdapter.registerLayout(Cell116, R.layout.item_cell116);
            case "cell123":
                return multiTypeAdapter.registerLayout(Cell123, R.layout.item_cell123);
            case "cell127":
                return multiTypeAdapter.registerLayout(Cell127, R.layout.item_cell127);
            case "cell128":
                return multiTypeAdapter.registerLayout(Cell128, R.layout.item_cell128);
            case "cell129":
                return multiTypeAdapter.registerLayout(Cell129, R.layout.item_cell129);
            case "cell134":
                return multiTypeAdapter.registerLayout(Cell134, R.layout.item_cell134);
            case "cell135":
                return multiTypeAdapter.registerLayout(Cell135, R.layout.item_cell135);
            case "cell136":
                return multiTypeAdapter.registerLayout(Cell136, R.layout.item_cell136);
            case "cell132":
                return multiTypeAdapter.registerLayout(Cell132, R.layout.item_cell132);
            case "cell133":
                return multiTypeAdapter.registerLayout(Cell133, R.layout.item_cell133);
            case "cell137":
                return multiTypeAdapter.registerLayout(Cell137, R.layout.item_cell137);
            case "cell138":
                return multiTypeAdapter.registerLayout(Cell138, R.layout.item_cell138);
            case "cell139":
                return multiTypeAdapter.registerLayout(Cell139, R.layout.item_cell139);
            default:
                // Any type string with no branch above, such as "cell2", an empty string or an
                // unknown new type, registers DEFAULT with item_default, so getViewType still
                // returns a value instead of throwing for unknown non-null types.
                return multiTypeAdapter.registerLayout(DEFAULT, R.layout.item_default);
        }
    }
}
