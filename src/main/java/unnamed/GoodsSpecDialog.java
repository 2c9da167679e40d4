/*
 * Builds a bottom sheet in code with the item's name and price, a spec list, a quantity stepper
 * and a confirm button. The constructor sends the request for the item's spec groups and valid
 * combinations, and a successful reply fills the list. Confirm builds goods from item, writes the
 * chosen combination's id, name and price and the quantity into it, then hands goods to the cart
 * preferences or to BuyNowHelper and dismisses. specifications and combinations stay null until a
 * successful reply, so a confirm before then skips spec selection entirely.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.adapter.NewSpecificationAdapter;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.SpecificationBean;
import krt.wid.tour_gz.bean.SpecificationInfo;
import krt.wid.tour_gz.view.NumberButton;

/**
 * Spec and quantity picker for one goods item. The spec groups and their valid combinations
 * come from queryGoodsSpecifications; confirming adds the chosen combination to the cart or buys
 * it now.
 */
public class GoodsSpecDialog extends BottomSheetDialog {

    private final GoodItem item;
    private final boolean addToCart;
    private final ListView specList;
    private final NumberButton numberButton;
    private List<SpecificationBean> specifications;
    private List<SpecificationInfo.GlistBean> combinations;

    /** {@code addToCart}: true adds to the cart, false buys now. */
    public GoodsSpecDialog(Context context, GoodItem item, boolean addToCart) {
        super(context);
        this.item = item;
        this.addToCart = addToCart;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 12 dp scaled by screen density, so a density of 3 gives 36 px of padding on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(item.getGoodname() + "  ￥" + item.getGoodprice());
        layout.addView(title);
        specList = new ListView(context);
        layout.addView(specList);
        // The quantity starts at 1, and confirm reads whatever value the stepper holds at that
        // moment.
        numberButton = new NumberButton(context).setCurrentNumber(1).setButtonsEnabled(true);
        layout.addView(numberButton);
        Button confirm = new Button(context);
        confirm.setText(addToCart ? "加入购物车" : "立即购买");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        layout.addView(confirm);
        setContentView(layout);
        // The request is sent at construction, so the list stays empty until the reply arrives.
        loadSpecifications();
    }

    private void loadSpecifications() {
        OkGo.<Result<SpecificationInfo>>post(ServerConfig.apiUrl("queryGoodsSpecifications"))
                .params("id", item.getGoodid())
                .execute(new JsonCallback<Result<SpecificationInfo>>() {
                    @Override
                    public void onSuccess(Response<Result<SpecificationInfo>> response) {
                        Result<SpecificationInfo> result = response.body();
                        // On failure the server message is toasted and both fields keep their
                        // previous values, so the list gets no adapter.
                        if (result.isSuccess()) {
                            specifications = result.data.getList();
                            combinations = result.data.getGlist();
                            // findChosen later reads the select flags of these same
                            // SpecificationBean objects.
                            specList.setAdapter(new NewSpecificationAdapter(getContext(), specifications, combinations));
                        } else {
                            ToastUtil.showToast(getContext(), result.msg);
                        }
                    }
                });
    }

    private void confirm() {
        // goods is built from item's fields through JSON, and only goods is changed below; item
        // itself is only read.
        GoodItem goods = JsonUtils.parseObject(JsonUtils.toJson(item), GoodItem.class);
        // A goods item without spec groups is bought with the spec it came with.
        if (specifications != null && !specifications.isEmpty()) {
            // Returns null if any group has no selected option or if the joined id matches no
            // combination; either case toasts and keeps the dialog open.
            SpecificationInfo.GlistBean chosen = findChosen();
            if (chosen == null) {
                ToastUtil.showToast(getContext(), "请选择规格");
                return;
            }
            goods.setGspid(chosen.getId());
            goods.setGspname(chosen.getName());
            // The combination's price replaces the item's base price.
            goods.setGoodprice(chosen.getPrice());
        }
        goods.setGoodnum(numberButton.getNumber());
        goods.setSelect(true);
        // addToCart, fixed at construction, decides between storing in the cart with a toast and
        // starting buy-now.
        if (addToCart) {
            new AppPreferences(getContext()).addToCart(goods, true);
            ToastUtil.showToast(getContext(), "已加入购物车");
        } else {
            new BuyNowHelper(getContext(), goods).buyNow();
        }
        // Dismissal happens only on this path; the early return above leaves the dialog open for
        // another choice.
        dismiss();
    }

    /** The combination whose id joins the selected option of every group with "_", in order. */
    private SpecificationInfo.GlistBean findChosen() {
        // Example: groups whose selected options have ids "3" and "7" give "3_7", which must equal
        // a combination id exactly.
        StringBuilder id = new StringBuilder();
        for (SpecificationBean group : specifications) {
            String selected = null;
            for (SpecificationBean.DataBean option : group.getList()) {
                // If several options in one group are selected, the last one in list order wins,
                // because each match overwrites the previous one.
                if (option.isSelect()) {
                    selected = option.getId();
                }
            }
            // A single group with no selection is enough to return null.
            if (selected == null) {
                return null;
            }
            // The separator is added only before the second and later ids, so a single group gives
            // its option id alone.
            id.append(id.length() == 0 ? "" : "_").append(selected);
        }
        // With no combination list loaded, nothing can match and null is returned.
        if (combinations != null) {
            for (SpecificationInfo.GlistBean combination : combinations) {
                if (combination.getId().equals(id.toString())) {
                    return combination;
                }
            }
        }
        return null;
    }
}
