/*
 * Marks one list entry as selected by rewriting the JSON payloads of the items. Each cell90 entry
 * that shares the chosen entry's enterprise number is cleared, then the chosen entry is marked
 * selected; the list is changed in place and returned.
 */
package unnamed;

import java.util.List;

import krt.wid.tour_gz.bean.cell.Cell90;
import krt.wid.tour_gz.bean.cell.ListsectionBean;

public class CellSelector {

    public List<ListsectionBean.ListBean> selectCell(List<ListsectionBean.ListBean> data, int pos) {
        //从点击的列表中获取Cell90的数据
        ListsectionBean.ListBean item = data.get(pos);
        Cell90 selectedCell = JsonUtils.parseObject(item.getTypejson(), Cell90.class);

        //将与选中项企业编号相同的Cell90设为未选中
        for (ListsectionBean.ListBean listItem :
                data) {
            if (listItem.getType().equals("cell90")) {
                Cell90 listCell = JsonUtils.parseObject(listItem.getTypejson(), Cell90.class);
                // Example: A and B have enterprise number 1 and C has 2. Choosing A clears A and
                // B, leaves C alone, and the final write marks A.
                if (selectedCell.getEnterpriceNo().equals(listCell.getEnterpriceNo())) {
                    listCell.setSelect(false);
                    listItem.setTypejson(JsonUtils.toJson(listCell));
                }
            }
        }

        //将选中的Cell90状态设为选中
        selectedCell.setSelect(true);
        // This overwrites the cleared JSON the loop wrote for this same item, using the copy
        // parsed before the loop.
        item.setTypejson(JsonUtils.toJson(selectedCell));
        data.set(pos, item);
        return data;
    }
}
