/*
 * Drives the order form for a direct car trip. It loads the trip's dates, ticket types and notice
 * HTML from the server, lets the user pick one date and one ticket type, then submits a JSON order
 * and opens the payment screen. loadData stores the server data in cardMap, and showCarInfo or
 * selectCar copy one date's ticket list into carItems, which the selection and submit code scan.
 * Picking a ticket whose name contains the year-card marker fetches the user's year cards into a
 * bottom sheet; its checked entries fill the contact fields, the extra-traveller list and the
 * total price. submit validates the fields and builds the order's user list either from the
 * checked cards or from the typed contact.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.buyflow.PayCenterActivity;
import krt.wid.tour_gz.adapter.directtrain.PxxzAdapter;
import krt.wid.tour_gz.adapter.directtrain.TrainLxrAdapter;
import krt.wid.tour_gz.adapter.directtrain.TrainYcardAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.directtrain.DirectCardMap;
import krt.wid.tour_gz.bean.directtrain.SubmitTrainBean;
import krt.wid.tour_gz.bean.directtrain.TrainYcardBean;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.DoubleLineLayout;
import krt.wid.tour_gz.view.yearcard.AddYearCardDialog;

import org.apmem.tools.layouts.FlowLayout;

import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.IdCardValidator;
import unnamed.JsonUtils;
import android.support.design.widget.BottomSheetDialog;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * Screen state lives in the bound views, in the adapters' item flags (ticket state and card
 * checkstate, where 1 means selected) and in the fields below, which the click handlers read and
 * reset.
 */
public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.name_txt)
    EditText nameTxt;
    @BindView(R.id.phone_txt)
    EditText phoneTxt;
    @BindView(R.id.id_txt)
    EditText idTxt;
    @BindView(R.id.remark_txt)
    EditText remarkTxt;
    @BindView(R.id.xzcontect_txt)
    WebView xzcontectTxt;
    @BindView(R.id.allprice)
    TextView allprice;
    @BindView(R.id.date)
    DoubleLineLayout date;
    @BindView(R.id.more)
    DoubleLineLayout more;
    @BindView(R.id.recycler)
    RecyclerView pxrecycler;
    @BindView(R.id.lxrRecy)
    RecyclerView lxrRecy;
    /**
     * Lists the ticket types of the shown date; an item's state flag of 1 marks the selected
     * ticket.
     */
    private PxxzAdapter pxxzAdapter;
    private RecyclerView ycardRecycler;
    private TextView sureButton;
    /**
     * Holds the year cards returned by queryCardList plus any cards added in the sheet; a
     * checkstate of 1 marks a traveller chosen for the order.
     */
    private TrainYcardAdapter ycardAdapter;
    /**
     * Shows the checked year-card holders after the first one, whose data goes into the contact
     * fields instead.
     */
    private TrainLxrAdapter lxrAdapter;

    /**
     * Server data for this product; it stays null until loadData succeeds, and showDialog returns
     * early while it is null.
     */
    DirectCardMap cardMap;
    String goodsId;
    /**
     * Date picker sheet, built on the first open and reused afterwards.
     */
    BottomSheetDialog specDialog;
    /**
     * Set by selectCar to the picked date's position in cardMap's car list.
     */
    int selectedCarIndex = 0;
    /**
     * One view per date in the picker, in car list order, so each view's tag equals its position
     * here.
     */
    List<DoubleLineLayout> carLayouts = new ArrayList<>();
    BottomSheetDialog yearCardDialog;
    /**
     * Ticket types of the shown date; loadYearCards and submit scan it for the item whose state is
     * 1.
     */
    private List<DirectCardMap.CarListBean.ListBean> carItems = new ArrayList<>();
    /**
     * Price string of the selected year-card ticket, stored before the card list is fetched and
     * later multiplied by the number of checked cards in the sheet's confirm handler.
     */
    private String unitPrice = "";
    /**
     * Gsp of the selected ticket, sent with queryCardList and also passed to the add-card dialog.
     */
    private String cartGsp = "";
    @Override
    public int bindLayout() {
        return R.layout.activity_submitorder;
    }

    @Override
    public void initView() {
        // Product id from the launching intent, sent as id when loading the trip and as goodsId in
        // the card queries and the order.
        goodsId=getIntent().getStringExtra("id");
        new TitleManager(this)
                .addText("提交订单");
        // Prefilled from the logged-in user; these values come back when a non-year-card ticket is
        // picked and are cleared when a ticket is deselected or the date changes.
        nameTxt.setText(spUtil.getUserInfo().getUserVo().getNickname());
        phoneTxt.setText(spUtil.getUserInfo().getUserVo().getPhone());
        // Created empty; showCarInfo fills it once the trip data arrives.
        pxxzAdapter = new PxxzAdapter(null);
        pxrecycler.setLayoutManager(new LinearLayoutManager(this));
        pxrecycler.setAdapter(pxxzAdapter);
        // The sheet and the traveller list are created here so that ycardAdapter and lxrAdapter
        // exist before any click handler uses them.
        initYearCardDialog();
        initLxrRecycler();
    }

    @Override
    public void loadData() {

        OkGo.<Result<DirectCardMap>>post(ServerConfig.apiUrl("queryDireectCarMap"))
                .headers("token",spUtil.getToken())
                .params("id",goodsId)
                .execute(new MCallBack<Result<DirectCardMap>>(this) {
                    @Override
                    public void onSuccess(Response<Result<DirectCardMap>> response) {
                        Result<DirectCardMap> result=response.body();
                        // On failure the server message is shown and cardMap stays null, so the
                        // ticket list stays empty and the date picker will not open.
                        if(result.isSuccess()){
                            cardMap=result.data;
                            showCarInfo();
                        }else{
                            ToastUtil.showToast(SubmitOrderActivity.this,result.msg);
                        }
                    }
                });

    }

    /**
     * Needs a selected ticket first. The scan keeps the gsp of the last item with state 1; the
     * ticket click handler clears the previous selection before setting a new one, so at most one
     * is expected.
     */
    private void loadYearCards() {
        boolean hasChoosedCar=false;
        for (int i = 0; i < carItems.size(); i++) {
            if(carItems.get(i).getState() == 1){
                cartGsp = carItems.get(i).getGsp();
                hasChoosedCar=true;
            }
        }
        if(!hasChoosedCar){
            ToastUtil.showToast(SubmitOrderActivity.this,"请先选择出行线路");
            return;
        }
            OkGo.<Result<List<TrainYcardBean>>>post(ServerConfig.apiUrl("queryCardList"))
                    .headers("token",spUtil.getToken())
                    .params("goodsId",goodsId)
                    .params("cartGsp",cartGsp)
                    .execute(new MCallBack<Result<List<TrainYcardBean>>>(this) {
                        @Override
                        public void onSuccess(Response<Result<List<TrainYcardBean>>> response) {
                            Result<List<TrainYcardBean>> result=response.body();
                            if(result.isSuccess()){
                                // An empty card list and a list with no card whose flag is "0"
                                // both lead to the repeat-purchase message, and the sheet stays
                                // closed.
                                if(result.data.size() == 0){
                                    ToastUtil.showToast(SubmitOrderActivity.this,"您已购买过当天线路，请勿重复购买");
                                    return;
                                }
                                // Flag "0" marks a card that can be chosen; the sheet's item click
                                // handler ignores cards with other flags.
                                boolean hasLiveCard = false;
                                for (int i = 0; i < result.data.size(); i++) {
                                    if(result.data.get(i).getFlag().equals("0")){
                                        hasLiveCard=true;
                                        break;
                                    }
                                }
                                // The adapter data is replaced before the sheet opens, which drops
                                // earlier check marks and added cards.
                                if(hasLiveCard){
                                    ycardAdapter.setNewData(result.data);
                                    yearCardDialog.show();
                                }else{
                                    ToastUtil.showToast(SubmitOrderActivity.this,"您已购买过当天线路，请勿重复购买");
                                    return;
                                }

                            }else{
                                ToastUtil.showToast(SubmitOrderActivity.this,result.msg);
                            }
                        }
                    });
    }

    /**
     * Builds the year-card bottom sheet once; it is reused for every ticket selection, and its
     * add, confirm and cancel handlers all work on ycardAdapter's current data.
     */
    private void initYearCardDialog() {
        yearCardDialog = new BottomSheetDialog(this);
        View root = getLayoutInflater().inflate(R.layout.layout_ycarddialog, null);
        ycardRecycler=root.findViewById(R.id.recycler);
        root.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goodsId and cartGsp are read when the add button is clicked, so the dialog gets
                // the gsp set by the latest loadYearCards call.
                AddYearCardDialog addYearCardDialog = new AddYearCardDialog(SubmitOrderActivity.this, goodsId, cartGsp, new AddYearCardDialog.OnCardAddedListener() {
                    @Override
                    public void onCardAdded(TrainYcardBean data) {
                        // When the added card has flag "0", all existing cards are unchecked
                        // before it is appended, so the added card's own checkstate is the only
                        // check left.
                        if(data.getFlag().equals("0")){
                            for (TrainYcardBean data1 : ycardAdapter.getData()) {
                                data1.setCheckstate(0);
                            }
                        }
                        ycardAdapter.addData(data);
                    }
                });
                // ColorDrawable(0) is fully transparent, so only the dialog layout's own
                // background shows.
                addYearCardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                addYearCardDialog.show();
            }
        });
        ycardAdapter = new TrainYcardAdapter(null);
        ycardRecycler.setLayoutManager(new LinearLayoutManager(this));
        ycardRecycler.setAdapter(ycardAdapter);
        sureButton=root.findViewById(R.id.sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked cards are collected in list order; the first becomes the contact shown
                // in the fields and the rest go to the traveller list below the form.
                List<TrainYcardBean> isCheckedList=new ArrayList<>();

                for (int i = 0; i < ycardAdapter.getData().size(); i++) {
                    if(ycardAdapter.getData().get(i).getCheckstate() == 1){
                        isCheckedList.add(ycardAdapter.getData().get(i));
                    }
                }
                if(!isCheckedList.isEmpty()) {
                    nameTxt.setText(isCheckedList.get(0).getReceiverName());
                    phoneTxt.setText(isCheckedList.get(0).getReceiverMobile());
                    idTxt.setText(isCheckedList.get(0).getReceiverIdCard());

                    if(yearCardDialog != null && yearCardDialog.isShowing()){
                        yearCardDialog.dismiss();
                    }

                    // For example, three checked cards put the first in the fields and a two-item
                    // subList view of the other two into lxrAdapter; one checked card clears that
                    // list.
                    if (isCheckedList.size()>1) {
                        lxrAdapter.setNewData(isCheckedList.subList(1, isCheckedList.size()));
                    } else {
                        lxrAdapter.setNewData(null);
                    }
                    // Total is count times unitPrice; two checked cards with a unitPrice of "80"
                    // give "￥160.0元", because the double is concatenated without formatting.
                    allprice.setText("￥" + isCheckedList.size()*Double.valueOf(unitPrice) + "元");
                } else{
                    ToastUtil.showToast(SubmitOrderActivity.this, "请先选择出行年卡用户信息");
                }
            }
        });
        yearCardDialog.setContentView(root);
        // Tapping toggles checkstate between 0 and 1, but only for cards with flag "0"; several
        // such cards can be checked at once.
        ycardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainYcardBean bean=(TrainYcardBean) adapter.getItem(position);
                if (bean.getFlag().equals("0")) {
                    if(bean.getCheckstate() == 1){
                        bean.setCheckstate(0);
                        adapter.notifyItemChanged(position);
                    } else{
                        bean.setCheckstate(1);
                        adapter.notifyItemChanged(position);
                    }

                }
            }
        });

        // Closing the sheet without confirming fills the contact fields and the traveller list the
        // same way as the confirm button, but leaves the total price unchanged; with nothing
        // checked the fields keep their values.
        yearCardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                List<TrainYcardBean> isCheckedList=new ArrayList<>();

                for (int i = 0; i < ycardAdapter.getData().size(); i++) {
                    if(ycardAdapter.getData().get(i).getCheckstate() == 1){
                        isCheckedList.add(ycardAdapter.getData().get(i));
                    }
                }
                if(!isCheckedList.isEmpty()) {
                    nameTxt.setText(isCheckedList.get(0).getReceiverName());
                    phoneTxt.setText(isCheckedList.get(0).getReceiverMobile());
                    idTxt.setText(isCheckedList.get(0).getReceiverIdCard());
                    if (isCheckedList.size() > 1) {
                        lxrAdapter.setNewData(isCheckedList.subList(1, isCheckedList.size()));
                    } else {
                        lxrAdapter.setNewData(null);
                    }

                }
            }
        });

    }

    /**
     * Shows the first date of the car list and its tickets; with an empty car list nothing is
     * shown and no ticket click handler is set.
     */
    private void showCarInfo(){
        if(cardMap!=null){
            if(cardMap.getCarList().size()>0){
                DirectCardMap.CarListBean carListBean=cardMap.getCarList().get(0);
                date.setFirstText(carListBean.getWeekday()==null?"":carListBean.getWeekday());
                date.setLastText(carListBean.getDatetime()==null?"":carListBean.getDatetime());
                date.setSelect(true);
                more.setFirstText("更多");
                more.setLastText("日期");
                // yearcard is parsed as an int for the adapter mode; a value of 0 also makes the
                // click handler below ignore tickets whose name contains the year-card marker.
                pxxzAdapter.setMode(Integer.valueOf(cardMap.getYearcard()));
                // Notice HTML is loaded as UTF-8 text with a null base URL.
                xzcontectTxt.loadDataWithBaseURL(null,cardMap.getNoteDetail(),"text/html","utf-8",null);
                if (cardMap.getCarList().size()>0) {
                    carItems = cardMap.getCarList().get(0).getList();
                    pxxzAdapter.setNewData(cardMap.getCarList().get(0).getList());
                }
                // Selecting a ticket replaces any previous selection, and tapping the selected
                // ticket clears it.
                pxxzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DirectCardMap.CarListBean.ListBean bean=(DirectCardMap.CarListBean.ListBean) adapter.getItem(position);
                        if (Integer.valueOf(cardMap.getYearcard())==0) {
                            if (bean.getPwname().contains("年卡")) {
                                return;
                            }
                        }
                        // Deselecting resets the price, contact fields and traveller list.
                        if(bean.getState()==1){
                            bean.setState(0);
                            adapter.notifyItemChanged(position);
                            allprice.setText("￥0.00");
                            nameTxt.setText("");
                            phoneTxt.setText("");
                            idTxt.setText("");
                            lxrAdapter.setNewData(null);

                        } else{
                            // Only the first item already marked is cleared, which is enough while
                            // at most one item has state 1.
                            for (int i = 0; i < pxxzAdapter.getData().size(); i++) {
                                if (pxxzAdapter.getData().get(i).getState() == 1) {
                                    pxxzAdapter.getData().get(i).setState(0);
                                    pxxzAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            bean.setState(1);
                            adapter.notifyItemChanged(position);
                            // The price shows the ticket's store price; for year-card tickets the
                            // sheet's confirm handler later replaces it with count times price.
                            allprice.setText("￥"+bean.getStorePrice());
                            if (bean.getPwname().contains("年卡")) {
                                // The card fetch is skipped while the sheet is already showing.
                                // The ID field is disabled in either case, because the sheet's
                                // handlers fill it from the first checked card.
                                if (yearCardDialog != null && !yearCardDialog.isShowing()) {
                                    unitPrice = bean.getStorePrice();
                                    loadYearCards();
                                }
                                idTxt.setEnabled(false);
                            }
                            else{
                                // Non-year-card tickets restore the logged-in user's contact data,
                                // leave the ID field empty and editable, and clear the extra
                                // travellers.
                                nameTxt.setText(spUtil.getUserInfo().getUserVo().getNickname());
                                idTxt.setText("");
                                phoneTxt.setText(spUtil.getUserInfo().getUserVo().getPhone());
                                idTxt.setEnabled(true);
                                lxrAdapter.setNewData(null);
                            }
                        }
                    }
                });

            }
        }
    }

    @OnClick(R.id.more)
    public void showDialog(){
        if (cardMap == null) {
            return;
        }
        if(specDialog==null) {
            specDialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_specification, null, false);
            FlowLayout flowLayout = view.findViewById(R.id.flow);
            // One view per car list entry, tagged with its index; the first is marked selected
            // when the sheet is built, matching the date showCarInfo displays.
            for (int i = 0; i < cardMap.getCarList().size(); i++) {
                final DirectCardMap.CarListBean bean=cardMap.getCarList().get(i);
                DoubleLineLayout doubleLineLayout = (DoubleLineLayout) LayoutInflater.from(this).inflate(R.layout.item_double_line, null, false);
                FlowLayout.LayoutParams layoutParams=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins((int) DensityUtil.dpToPx(6),(int) DensityUtil.dpToPx(6),(int) DensityUtil.dpToPx(6),(int) DensityUtil.dpToPx(6));
                doubleLineLayout.setFirstText(bean.getWeekday());
                doubleLineLayout.setLastText(bean.getDatetime());
                doubleLineLayout.setTag(i);
                doubleLineLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectCar((int) view.getTag());
                    }
                });
                if (i == 0) {
                    doubleLineLayout.setSelect(true);
                }
                // carLayouts is filled only here, during the one-time build, so its positions
                // match the view tags that selectCar receives.
                carLayouts.add(doubleLineLayout);
                flowLayout.addView(doubleLineLayout, layoutParams);
            }
            specDialog.setContentView(view);
        }
        specDialog.show();
    }

    /**
     * Switches the shown date to the given index. It moves the highlight in the picker and
     * replaces carItems and the ticket list with that date's tickets.
     */
    private void selectCar(int index) {
        if (!carLayouts.isEmpty()) {
            for (DoubleLineLayout carLayout : carLayouts) {
                carLayout.setSelect(false);
            }
            selectedCarIndex=index;
            carLayouts.get(index).setSelect(true);
            date.setFirstText(cardMap.getCarList().get(index).getWeekday());
            date.setLastText(cardMap.getCarList().get(index).getDatetime());
            pxxzAdapter.setMode(Integer.valueOf(cardMap.getYearcard()));
            carItems = cardMap.getCarList().get(index).getList();
            pxxzAdapter.setNewData(carItems);
            // Price, contact fields and traveller list are cleared for the new date's tickets; the
            // check marks in ycardAdapter are left as they are.
            allprice.setText("￥0.00");
            nameTxt.setText("");
            phoneTxt.setText("");
            idTxt.setText("");
            lxrAdapter.setNewData(null);
            if(specDialog!=null){
                specDialog.dismiss();
            }
        }
    }


    /**
     * ButterKnife binds this to the submit view, and the switch routes that id to submit.
     */
    @OnClick(R.id.submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }
    /**
     * Gsp of the ticket being ordered; submit's scan sets it and writes it into the order's data
     * list entry.
     */
    private String submitGsp="";
    /**
     * The checks run in order and stop at the first failure with a toast: a ticket is selected, at
     * least one card is checked for a year-card ticket, the name is filled, the phone passes, and
     * the ID number is present and valid.
     */
    private void submit() {
        boolean hasChoosedTicket=false;
        int index = 0;
        // index ends at the last item with state 1; for example, with states [0,1,0] it is 1 and
        // submitGsp is that item's gsp.
        for (int i = 0; i < carItems.size(); i++) {
            if(carItems.get(i).getState() == 1){
                submitGsp = carItems.get(i).getGsp();
                index = i;
                hasChoosedTicket=true;
            }
        }
        if(!hasChoosedTicket){
            ToastUtil.showToast(SubmitOrderActivity.this,"请先选择票型后再提交哦！");

            return;
        }

        // Year-card tickets are recognised by the marker in the ticket name, the same test the
        // click handler uses and the user list below uses.
        if(carItems.get(index).getPwname().contains("年卡")){
            boolean hasYearCardUser=false;
            for (int i = 0; i < ycardAdapter.getData().size(); i++) {
                if(ycardAdapter.getData().get(i).getCheckstate() == 1){
                    hasYearCardUser = true;
                }
            }
            if(!hasYearCardUser){
                ToastUtil.showToast(SubmitOrderActivity.this,"请先选择出行年卡用户信息！");
                return;
            }
        }
        if (nameTxt.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入联系人名称！");
            return;
        }
        // The phone must be non-empty, at least 11 characters long and pass
        // CommonUtils.isValidPhoneNumber.
        if (TextUtils.isEmpty(phoneTxt.getText().toString()) || phoneTxt.getText().toString().length() < 11 || !CommonUtils.isValidPhoneNumber(phoneTxt.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        if(idTxt.getText().toString().isEmpty()){
            ToastUtil.showToast(this,"请先填写身份证号！");
            return;
        }
        // an empty result means the ID card number is valid, otherwise it is the error message
        String string= IdCardValidator.validate(idTxt.getText().toString());
        if (!string.equals("")) {
            ToastUtil.showToast(this, string);
            return;
        }
        // Coupon and distributor ids are sent as empty strings.
        SubmitTrainBean submitTrainBean = new SubmitTrainBean();
        submitTrainBean.setId( goodsId);
        submitTrainBean.setCouponid("");
        submitTrainBean.setIdcard(idTxt.getText().toString());
        submitTrainBean.setDistributorId("");
        submitTrainBean.setLinkname(nameTxt.getText().toString());
        submitTrainBean.setLinktel(phoneTxt.getText().toString());
        submitTrainBean.setRemark(remarkTxt.getText().toString());
        SubmitTrainBean.DatalistBean datalistBean = new SubmitTrainBean.DatalistBean();
        List<SubmitTrainBean.UserListBean> userList=new ArrayList<>();
        // For a year-card ticket each checked card becomes one traveller with its receiver name
        // and ID; otherwise the typed contact is the single traveller.
        if(carItems.get(index).getPwname().contains("年卡")){
            for (int i = 0; i < ycardAdapter.getData().size(); i++) {
                if(ycardAdapter.getData().get(i).getCheckstate() == 1){
                    SubmitTrainBean.UserListBean userListBean=new SubmitTrainBean.UserListBean();
                    userListBean.setName(ycardAdapter.getData().get(i).getReceiverName());
                    userListBean.setIdcard(ycardAdapter.getData().get(i).getReceiverIdCard());
                    userList.add(userListBean);
                }
            }
        } else{
            SubmitTrainBean.UserListBean userListBean=new SubmitTrainBean.UserListBean();
            userListBean.setName(nameTxt.getText().toString());
            userListBean.setIdcard(idTxt.getText().toString());
            userList.add(userListBean);
        }
        submitTrainBean.setUserList(userList);
        datalistBean.setGsp(submitGsp);
        // num is the traveller count as a string: three checked cards give "3", and a normal
        // ticket gives "1".
        datalistBean.setNum(userList.size()+"");
        List<SubmitTrainBean.DatalistBean> datalistBeanList = new ArrayList<>();
        datalistBeanList.add(datalistBean);
        submitTrainBean.setDatalist(datalistBeanList);

        insertOrder(JsonUtils.toJson(submitTrainBean));
    }

    /**
     * Posts the order JSON as the data1 form field, reads the response as raw text and pulls its
     * code, data and msg fields out with JsonUtils.
     */
    private void insertOrder(String json){
        OkGo.<String>post(ServerConfig.apiUrl("insertDireectCarOrder"))
                .headers("token",spUtil.getToken())
                .params("data1",json)
                .execute(new MCallBack<String>(SubmitOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string=response.body();
                        JsonUtils.getString(string,"code");
                        // Code "0" means the order was accepted; data holds a nested object whose
                        // orderCode goes to the payment screen with orderType "1" and type "0".
                        if(JsonUtils.getString(string,"code").equals("0")){
                            String dataString=JsonUtils.getString(string,"data");
                            startActivity(new Intent(SubmitOrderActivity.this,PayCenterActivity.class).putExtra("orderType","1").putExtra("orderCode",JsonUtils.getString(dataString,"orderCode")).putExtra("type","0"));
                        }else{
                            ToastUtil.showToast(SubmitOrderActivity.this,JsonUtils.getString(string,"msg"));
                        }
                    }
                });
    }
    /**
     * The traveller list starts empty; the year-card sheet's handlers fill it, and ticket or date
     * changes clear it.
     */
    private void initLxrRecycler() {

        lxrRecy.setLayoutManager(new LinearLayoutManager(this));
        lxrAdapter = new TrainLxrAdapter(null);
        lxrRecy.setAdapter(lxrAdapter);

    }
}
