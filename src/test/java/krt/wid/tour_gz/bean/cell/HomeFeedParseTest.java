/*
 * Builds a one-section home page as the server sends it, with each typejson nested as an escaped
 * JSON string. Convert.fromJson reads the outer page into Result<BaseListBean>, and the header and
 * the two cells are then parsed a second time with JsonUtils into their own bean classes. A second
 * test runs CellSelector.selectCell on two coupon cells of one shop and reads both back to see
 * which one stays selected.
 */
package krt.wid.tour_gz.bean.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.Convert;
import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import unnamed.CellSelector;
import unnamed.JsonUtils;

/**
 * The home feed: the page is read by the HTTP converter into sections, and each cell's
 * typejson is read again with JsonUtils, the way SectionListManager and MViewHolder do.
 */
public class HomeFeedParseTest {

    /** The server sends each typejson as a JSON string. */
    private static String quote(String json) {
        // Gson turns a String into a quoted, escaped JSON literal, so {"a":1} becomes "{\"a\":1}"
        // and the nested object survives as text inside the outer document.
        return new Gson().toJson(json);
    }

    @Test
    public void feedSectionParsesIntoCells() {
        String style3 = "{\"title1\":\"Nearby\",\"title2\":\"More\",\"hidden\":\"1\","
                + "\"para\":{\"type\":\"queryEnterpriceList\",\"item\":{\"typekey\":\"food\",\"length\":\"10\"}}}";
        String cell0 = "{\"list\":[{\"img\":\"http://img/1.png\",\"name\":\"Spring fair\","
                + "\"para\":{\"type\":\"queryGiftList\",\"item\":{\"url\":\"http://h5/1\",\"page\":2,\"ids\":\"7\"}}}]}";
        String cell91 = "{\"list\":[{\"name\":\"Old town\",\"mainImg\":\"http://img/2.png\","
                + "\"para\":{\"type\":\"queryGoodsDetail\",\"item\":{\"id\":\"55\"}}}]}";
        // Each typejson goes in as a quoted string and not as an object, so the first parse leaves
        // it as text and the beans only see it after the second parse.
        String page = "{\"code\":0,\"msg\":\"\",\"data\":{\"listsection\":[{\"show\":\"1\",\"column\":2,"
                + "\"sectionstyle\":{\"type\":\"style3\",\"typejson\":" + quote(style3) + "},"
                + "\"list\":[{\"type\":\"cell0\",\"typejson\":" + quote(cell0) + "},"
                + "{\"type\":\"cell91\",\"typejson\":" + quote(cell91) + "}]}]}}";

        // The anonymous TypeToken subclass keeps the full generic type Result<BaseListBean>, which
        // a class literal would lose to erasure.
        Result<BaseListBean> result = Convert.fromJson(page, new TypeToken<Result<BaseListBean>>() {
        }.getType());
        ListsectionBean section = result.data.getListsection().get(0);
        // show is sent as the string "1" and column as the number 2, matching the values the
        // getters are compared with.
        assertEquals("1", section.getShow());
        assertEquals(2, section.getColumn());
        assertEquals("style3", section.getSectionstyle().getType());

        // The section style's bean follows its type "style3", and that choice is made here by
        // naming Sectionstyle3Bean.
        Sectionstyle3Bean header = JsonUtils.parseObject(section.getSectionstyle().getTypejson(), Sectionstyle3Bean.class);
        assertEquals("Nearby", header.getTitle1());
        assertEquals("food", header.getPara().getItem().getTypekey());

        ListsectionBean.ListBean banner = section.getList().get(0);
        assertEquals("cell0", banner.getType());
        // cell0 keeps its slides under a list key, so the array text is pulled out with getString
        // first and then parsed as Cell0 items; page arrives as the number 2.
        List<Cell0> slides = JsonUtils.parseArray(JsonUtils.getString(banner.getTypejson(), "list"), Cell0.class);
        assertEquals("Spring fair", slides.get(0).getName());
        assertEquals("http://img/1.png", slides.get(0).getImg());
        assertEquals("queryGiftList", slides.get(0).getPara().getType());
        assertEquals(2, slides.get(0).getPara().getItem().getPage());

        // cell91 is instead parsed whole, and Cell91 itself holds the list.
        Cell91 places = JsonUtils.parseObject(section.getList().get(1).getTypejson(), Cell91.class);
        assertEquals("Old town", places.getList().get(0).getName());
        assertEquals("55", places.getList().get(0).getPara().getItem().getId());
    }

    @Test
    public void selectingACouponClearsTheOtherOfTheSameShop() {
        // Two cell90 coupons from the same enterpriceNo, s1, both starting with select true.
        List<ListsectionBean.ListBean> coupons = new ArrayList<>();
        for (String name : new String[]{"A", "B"}) {
            ListsectionBean.ListBean item = new ListsectionBean.ListBean();
            item.setType("cell90");
            item.setTypejson("{\"coupon_name\":\"" + name + "\",\"enterpriceNo\":\"s1\",\"select\":true}");
            coupons.add(item);
        }

        // Index 1 is selected; the checks parse each item's typejson string again, so the change
        // must be written back into those strings, leaving A false and B true.
        new CellSelector().selectCell(coupons, 1);

        Cell90 first = JsonUtils.parseObject(coupons.get(0).getTypejson(), Cell90.class);
        Cell90 second = JsonUtils.parseObject(coupons.get(1).getTypejson(), Cell90.class);
        assertFalse(first.isSelect());
        assertTrue(second.isSelect());
        assertEquals("B", second.getCoupon_name());
    }
}
