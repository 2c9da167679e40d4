/*
 * Wraps Android SharedPreferences for the app's persisted state, spread over eight named
 * preference files: the login JSON, the push token and messages, the city and region, the cart,
 * the search history, the bottom bar, version numbers and a "bleInfo" string. Every method reopens
 * its file by name through the stored Context and writes with apply(). Structured data is kept as
 * JSON strings that JsonUtils converts. List operations read the whole string, change it and
 * rewrite it. Saving the user also switches ServerConfig's endpoints by account type and posts
 * HermesEventBus events.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import krt.wid.tour_gz.bean.BottomBean;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.PushReceiveBean;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.bean.UserInfo;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 类似Map的存储类
 *
 * @see android.content.SharedPreferences
 */
public class AppPreferences {
    /**
     * Each constant names its own preference file, and several keys live inside some files: "user"
     * also holds the "open" flag, "push" holds "token" and "msg", "city" holds "city" and
     * "region", and "version" holds "version" and "imgVer".
     */
    private static final String userPrefName = "user";
    private static final String pushPrefName = "push";
    private static final String cityPrefName = "city";
    private static final String cartPrefName = "cart";
    private static final String searchPrefName = "search";
    private static final String bottomPrefName = "bottom";
    private static final String versionPrefName = "version";
    private static final String blePrefName = "blestate";

    /**
     * Used for every getSharedPreferences call; nothing is cached, so each method reopens its file
     * by name.
     */
    private Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Same as saveUserAndNotify with needRefresh true, so event 14 is posted along with event 10.
     */
    public void saveUser(String userInfo) {
        saveUserAndNotify(userInfo, true);
    }

    /**
     * 保存到AppPreferences
     *
     * @param userInfo 用户信息
     */
    public void saveUserAndNotify(String userInfo, boolean needRefresh) {
        // The string is stored as given under "user". apply() updates the in-memory copy at once,
        // so isLogin and getUserInfo see the new value immediately, while the disk write happens
        // in the background.
        SharedPreferences preferences = context.getSharedPreferences(userPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", userInfo);
        editor.apply();

        // TextUtils.isEmpty is true for both null and "", and either one takes the logout path.
        // putString with null removes the key, so isLogin then reads its "" default and returns
        // false.
        if (TextUtils.isEmpty(userInfo)) {
            ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
            ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "prod");
            ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "prod");

            // Logout also wipes the stored push messages and drops the RongConnector connection
            // before event 22 is posted.
            clearPushMessages();
            RongConnector.disconnect();

            HermesEventBus.getDefault().post(new IndexedValue(22, null));
        } else {
            // The account's userVo type picks the environment word that is filled into
            // ServerConfig.apiBaseFormat and into both page links.
            UserInfo info = JsonUtils.parseObject(userInfo, UserInfo.class);

            // Only "test", "prod" and "beta" select themselves; a null type or any other value,
            // such as "staging", falls back to "prod". Example: type "beta" sets baseUrl to
            // String.format(apiBaseFormat, "beta").
            if (info.getUserVo().getType() != null) {
                switch (info.getUserVo().getType()) {
                    case "test":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "test");
                        ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "test");
                        ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "test");
                        break;
                    case "prod":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                        ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "prod");
                        ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "prod");
                        break;
                    case "beta":
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "beta");
                        ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "beta");
                        ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "beta");
                        break;
                    default:
                        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                        ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "prod");
                        ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "prod");
                        break;
                }
            } else {
                ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
                ServerConfig.sessionToken = String.format("http://www.tour-app.example/tour-api-%s/static/group/qcysz.html", "prod");
                ServerConfig.deviceToken = String.format("https://www.tour-app.example/tour-api-%s/static/group/qfb.html?groupId=", "prod");
            }

        }

        // Event 14 is posted only when needRefresh is true; event 10 follows on every call, for
        // login and logout alike.
        if (needRefresh)
            HermesEventBus.getDefault().post(new IndexedValue(14, null));
        HermesEventBus.getDefault().post(new IndexedValue(10, null));
    }

    /**
     * Parses a new UserInfo on each call, so edits to the returned object are not saved.
     * Logged-out callers get a placeholder whose userVo has only a fixed tag set here.
     */
    public UserInfo getUserInfo() {
        SharedPreferences preferences = context.getSharedPreferences(userPrefName, Context.MODE_PRIVATE);
        if (isLogin()) {
            String entityString = preferences.getString("user", "");
            return JsonUtils.parseObject(entityString, UserInfo.class);
        } else {
            UserInfo info = new UserInfo();
            UserInfo.UserVOBean bean = new UserInfo.UserVOBean();
            bean.setTag("krt006");
            info.setUserVo(bean);
            return info;
        }
    }

    public String getVersion() {
        SharedPreferences preferences = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);
        return preferences.getString("version", "");
    }

    public void setVersion(String version) {
        SharedPreferences preferences = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("version", version);
        editor.apply();
    }

    /**
     * Returns -1 until setImgVer has stored a value.
     */
    public int getImgVer() {
        SharedPreferences preferences = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);
        return preferences.getInt("imgVer", -1);
    }

    public void setImgVer(int version) {
        SharedPreferences preferences = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("imgVer", version);
        editor.apply();
    }

    /**
     * Stored JSON wins. When nothing or "" is stored, the list comes from the bundled bottom.json
     * asset, so setBottom("") brings back the asset default.
     */
    public List<BottomBean> getBottomList() {
        SharedPreferences preferences = context.getSharedPreferences(bottomPrefName, Context.MODE_PRIVATE);
        String list = preferences.getString("bottom", "");
        if (!list.equals("")) {
            return JsonUtils.parseArray(list, BottomBean.class);
        } else {
            return JsonUtils.parseArray(CommonUtils.readAssetFile(context, "bottom.json"), BottomBean.class);
        }
    }

    public void setBottom(String bottom) {
        SharedPreferences preferences = context.getSharedPreferences(bottomPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bottom", bottom);
        editor.apply();
    }

    /**
     * Only setOpen writes this flag, and it writes true. Nothing in this class sets it back to
     * false, and saving or clearing the user leaves it in place.
     */
    public boolean isOpen() {
        SharedPreferences preferences = context.getSharedPreferences(userPrefName, Context.MODE_PRIVATE);
        return preferences.getBoolean("open", false);
    }

    public void setOpen() {
        SharedPreferences preferences = context.getSharedPreferences(userPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("open", true);
        editor.apply();
    }

    /**
     * 判断用户是否已登录
     *
     * @return 若未登录返回false
     */
    public boolean isLogin() {
        // Login state is only whether the stored "user" string is non-empty; its JSON is not
        // checked here.
        SharedPreferences preferences = context.getSharedPreferences(userPrefName, Context.MODE_PRIVATE);
        String entityString = preferences.getString("user", "");
        return !entityString.equals("");
    }

    /**
     * Logged out gives ""; logged in parses the whole stored JSON on every call to read the token.
     */
    public String getToken() {
        return isLogin()
                ? getUserInfo().getToken()
                : "";
    }

    /**
     * Kept in the push file next to the message list; clearPushMessages leaves it in place.
     */
    public void setPushToken(String token) {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public String getPushToken() {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        return preferences.getString("token", "");
    }

    /**
     * Rewrites the whole "msg" JSON list. A missing, empty or unparseable value starts a new list,
     * and a message already present (see containsMessage) is ignored. Otherwise the message is
     * appended at the end and the list is saved again.
     */
    public void addPushMessage(PushReceiveBean message) {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        String oldEntity = preferences.getString("msg", "");
        List<PushReceiveBean> messages;
        if (TextUtils.isEmpty(oldEntity))
            messages = new ArrayList<>();
        else {
            messages = JsonUtils.parseArray(oldEntity, PushReceiveBean.class);
            if (messages == null)
                messages = new ArrayList<>();
        }

        if (messages.isEmpty())
            messages.add(message);
        else {
            if (!containsMessage(message, messages))
                messages.add(message);
        }

        preferences.edit().putString("msg", JsonUtils.toJson(messages)).apply();
    }

    /**
     * Two messages match when momentsId, replyId, type and time all match. A message with the same
     * moment and reply ids but a different time counts as new. The loop stops at the first match.
     */
    private boolean containsMessage(PushReceiveBean bean, List<PushReceiveBean> messages) {
        boolean isContain = false;
        for (PushReceiveBean data : messages) {
            if (data.getMomentsId().equals(bean.getMomentsId())
                    && data.getReplyId().equals(bean.getReplyId())
                    && data.getType() == bean.getType()
                    && data.getTime().equals(bean.getTime())) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    public List<PushReceiveBean> getPushMessages() {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        String entityString = preferences.getString("msg", "");
        // An empty, cleared or unparseable store gives an empty list.
        // removePushMessage and getUnreadCount iterate it directly.
        List<PushReceiveBean> messages = JsonUtils.parseArray(entityString, PushReceiveBean.class);
        return messages != null ? messages : new ArrayList<PushReceiveBean>();
    }

    /**
     * Drops every message whose momentsId equals id, not only the first, then rewrites the list.
     * An id with no match rewrites it unchanged.
     */
    public void removePushMessage(String id) {
        List<PushReceiveBean> messages = getPushMessages();
        Iterator<PushReceiveBean> iterator = messages.iterator();
        while (iterator.hasNext()) {
            PushReceiveBean bean = iterator.next();
            if (bean.getMomentsId().equals(id)) {
                iterator.remove();
            }
        }

        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        preferences.edit().putString("msg", JsonUtils.toJson(messages)).apply();
    }

    /**
     * Counts the messages whose isReader flag is false; an empty store gives 0.
     */
    public int getUnreadCount() {
        int count = 0;
        for (PushReceiveBean messages : getPushMessages()) {
            if (!messages.isReader())
                count++;
        }
        return count;
    }

    /**
     * Gives the same answer as getUnreadCount() > 0, but parses the store itself and stops at the
     * first unread message.
     */
    public boolean hasUnread() {
        boolean b = false;
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        String oldList = preferences.getString("msg", "");
        List<PushReceiveBean> messages = JsonUtils.parseArray(oldList, PushReceiveBean.class);
        if (messages == null || messages.isEmpty())
            return false;
        else {
            for (PushReceiveBean message : messages) {
                if (!message.isReader()) {
                    b = true;
                    break;
                }
            }
        }
        return b;
    }

    /**
     * Walks the stored list once. Each message for which DateUtil.daysBetween(now, message time)
     * is below -3, for example -4, is removed; every other message is marked read. The result is
     * written back even when nothing changed.
     */
    public void markMessagesRead() {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        String oldList = preferences.getString("msg", "");
        List<PushReceiveBean> messages = JsonUtils.parseArray(oldList, PushReceiveBean.class);
        if (messages != null && !messages.isEmpty()) {
            Iterator<PushReceiveBean> iterator = messages.iterator();
            while (iterator.hasNext()) {
                PushReceiveBean message = iterator.next();
                if (DateUtil.daysBetween(new Date(), DateUtil.parseDate(message.getTime())) < -3) {
                    iterator.remove();
                } else {
                    message.setReader(true);
                }
            }
        }

        preferences.edit().putString("msg", JsonUtils.toJson(messages)).apply();
    }

    /**
     * Writes "" instead of removing the key, and the readers here treat "" as no messages. The
     * push token stays.
     */
    public void clearPushMessages() {
        SharedPreferences preferences = context.getSharedPreferences(pushPrefName, Context.MODE_PRIVATE);
        preferences.edit().putString("msg", "").apply();
    }

    public void setCity(String city) {
        SharedPreferences preferences = context.getSharedPreferences(cityPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("city", city);
        editor.apply();
    }

    public String getCity() {
        SharedPreferences preferences = context.getSharedPreferences(cityPrefName, Context.MODE_PRIVATE);
        return preferences.getString("city", "");
    }

    /**
     * Region data is a JSON string kept as-is beside the city name in the city file.
     */
    public String getRegionJson() {
        SharedPreferences preferences = context.getSharedPreferences(cityPrefName, Context.MODE_PRIVATE);
        return preferences.getString("region", "");
    }

    public void saveRegionJson(String json) {
        SharedPreferences preferences = context.getSharedPreferences(cityPrefName, Context.MODE_PRIVATE);
        preferences.edit().putString("region", json).apply();
    }

    /**
     * Returns null, not an empty list, when nothing has been saved.
     */
    public List<String> getSearchHistory() {
        SharedPreferences preferences = context.getSharedPreferences(searchPrefName, Context.MODE_PRIVATE);
        String list = preferences.getString("search", "");
        if (list.equals("")) {
            return null;
        } else {
            return JsonUtils.parseArray(list, String.class);
        }
    }

    /**
     * Keeps at most five distinct keywords, and a new file starts as a one-element list.
     */
    public void addSearchHistory(String keyword) {
        SharedPreferences preferences = context.getSharedPreferences(searchPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String list = preferences.getString("search", "");
        if (list.equals("")) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(keyword);
            editor.putString("search", JsonUtils.toJson(arrayList));
        } else {
            List<String> arrayList = JsonUtils.parseArray(list, String.class);
            //已存在则不再添加
            if (arrayList.contains(keyword)) {
                // Returning before apply() discards the editor, so a repeated keyword writes
                // nothing.
                return;
            }
            // When full, the new keyword overwrites the last entry instead of pushing out the
            // oldest: [a, b, c, d, e] plus f gives [a, b, c, d, f].
            if (arrayList.size() >= 5) {
                arrayList.set(arrayList.size() - 1, keyword);
            } else {
                arrayList.add(keyword);
            }
            editor.putString("search", JsonUtils.toJson(arrayList));
        }
        editor.apply();
    }

    /**
     * clear() empties the whole search file. Editor applies clear before the puts in the same
     * commit, so the new list survives. A null history removes the key, and getSearchHistory then
     * returns null.
     */
    public void setSearchHistory(List<String> history) {
        SharedPreferences preferences = context.getSharedPreferences(searchPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putString("search", JsonUtils.toJson(history));
        editor.apply();
    }

    /**
     * Raw cart JSON, a list of shops that each hold their goods; addToCart and removeFromCart
     * parse and rewrite it.
     */
    public String getCart() {
        SharedPreferences preferences = context.getSharedPreferences(cartPrefName, Context.MODE_PRIVATE);
        return preferences.getString("cart", "");
    }

    public void setCart(String json) {
        SharedPreferences preferences = context.getSharedPreferences(cartPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cart", json);
        editor.apply();
    }

    /**
     * 把商品加入购物车
     *
     * @param goodItem    商品
     * @param isAdditive  新增 累加,否则覆盖
     * @see #findShopIndex
     * @see #findGoodIndex
     */
    public void addToCart(GoodItem goodItem, boolean isAdditive) {
        // A shop matches on shopid, and a good matches on goodid plus gspid.
        List<ShopCartBean> shopCartBeanList;
        List<GoodItem> goodItems = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(cartPrefName, Context.MODE_PRIVATE);
        String oldList = preferences.getString("cart", "");
        // Empty store: the cart starts as one shop holding only this good.
        if (oldList.equals("")) {
            shopCartBeanList = new ArrayList<>();
            ShopCartBean b1 = new ShopCartBean();
            b1.setShopname(goodItem.getShopname());
            b1.setShopid(goodItem.getShopid());

            goodItems.add(goodItem);
            b1.setList(goodItems);
            shopCartBeanList.add(b1);
        } else {
            shopCartBeanList = JsonUtils.parseArray(oldList, ShopCartBean.class);
            int shopCartIndex = findShopIndex(shopCartBeanList, goodItem);
            //已添加到该店铺
            if (shopCartIndex != -1) {
                int goodItemIndex = findGoodIndex(shopCartBeanList.get(shopCartIndex).getList(), goodItem);
                //已添加到该商品
                if (goodItemIndex != -1) {
                    // Additive: the stored quantity is added to the incoming one, so 2 stored plus
                    // 3 passed gives 5. This changes goodnum on the caller's goodItem object. That
                    // object then replaces the stored entry, so its other fields win too.
                    if (isAdditive) {
                        goodItem.setGoodnum(goodItem.getGoodnum() + shopCartBeanList.get(shopCartIndex).getList().get(goodItemIndex).getGoodnum());
                        shopCartBeanList.get(shopCartIndex).getList().set(goodItemIndex, goodItem);
                    } else {
                        // Non-additive: the incoming item replaces the stored one, keeping its own
                        // quantity.
                        shopCartBeanList.get(shopCartIndex).getList().set(goodItemIndex, goodItem);
                    }
                } else {
                    // Known shop, new good: the good is appended to that shop's list.
                    shopCartBeanList.get(shopCartIndex).getList().add(goodItem);
                }
            }
            //新增店铺与商品
            else {
                // A new shop goes to the end of the cart, with this good as its only entry.
                ShopCartBean b1 = new ShopCartBean();
                b1.setShopid(goodItem.getShopid());
                b1.setShopname(goodItem.getShopname());

                goodItems.add(goodItem);
                b1.setList(goodItems);
                shopCartBeanList.add(b1);
            }
        }
        setCart(JsonUtils.toJson(shopCartBeanList));
    }

    /**
     * 把商品从购物车中删除
     */
    public void removeFromCart(GoodItem goodItem) {
        // Removes the first good in the matching shop with the same goodid and gspid, then drops
        // the shop if that leaves it empty. An unparseable or missing cart returns without
        // writing.
        SharedPreferences preferences = context.getSharedPreferences(cartPrefName, Context.MODE_PRIVATE);
        String oldList = preferences.getString("cart", "");
        List<ShopCartBean> shopCartBeanList = JsonUtils.parseArray(oldList, ShopCartBean.class);
        if (shopCartBeanList == null) {
            return;
        }
        for (ShopCartBean bean : shopCartBeanList) {
            if (bean.getShopid().equals(goodItem.getShopid())) {
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (bean.getList().get(i).getGoodid().equals(goodItem.getGoodid())
                            && bean.getList().get(i).getGspid().equals(goodItem.getGspid())) {
                        bean.getList().remove(i);
                        break;
                    }
                }
                if (bean.getList().isEmpty()) {
                    // This removal from the list being iterated is followed at once by break;
                    // letting the for-each continue after the change would throw
                    // ConcurrentModificationException.
                    shopCartBeanList.remove(bean);
                }
                break;
            }
        }
        setCart(JsonUtils.toJson(shopCartBeanList));
    }

    /**
     * Index of the first shop with the good's shopid, or -1.
     */
    private int findShopIndex(List<ShopCartBean> shopCartBeanList, GoodItem goodItem) {
        int index = -1;
        for (int i = 0; i < shopCartBeanList.size(); i++) {
            if (shopCartBeanList.get(i).getShopid().equals(goodItem.getShopid())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Index of the first good with both the same goodid and the same gspid, or -1. The same pair
     * identifies a good in removeFromCart.
     */
    private int findGoodIndex(List<GoodItem> items, GoodItem goodItem) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getGoodid().equals(goodItem.getGoodid()) && items.get(i).getGspid().equals(goodItem.getGspid())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Raw string under "bleInfo" in the blestate file; "" until set.
     */
    public String getBleInfo() {
        SharedPreferences preferences = context.getSharedPreferences(blePrefName, Context.MODE_PRIVATE);
        return preferences.getString("bleInfo", "");
    }

    public void setBleInfo(String value) {
        SharedPreferences preferences = context.getSharedPreferences(blePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bleInfo", value);
        editor.apply();
    }
}
