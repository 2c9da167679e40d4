package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;

/**
 * "Buy now" for one goods item: straight to order confirmation, or through the spec picker.
 */
public class BuyNowHelper {

    private final Context context;
    private final GoodItem item;

    public BuyNowHelper(Context context, GoodItem item) {
        this.context = context;
        this.item = item;
    }

    /** Lets the user pick the spec and quantity first. */
    public void show() {
        new GoodsSpecDialog(context, item, false).show();
    }

    /** Confirms an order of the item as it is, as a one-shop cart passed under "data". */
    public void buyNow() {
        item.setSelect(true);
        List<GoodItem> goods = new ArrayList<>();
        goods.add(item);
        ShopCartBean shop = new ShopCartBean();
        shop.setShopid(item.getShopid());
        shop.setShopname(item.getShopname());
        shop.setList(goods);
        List<ShopCartBean> cart = new ArrayList<>();
        cart.add(shop);
        context.startActivity(new Intent(context, ConformOrderActivity.class).putExtra("data", JsonUtils.toJson(cart)));
    }
}
