/*
 * Handles the home page HTTP response: on failure it replaces the content with a retry view and a
 * toast, and on success it parses one JSON object into HomeFragment's lists, slider and promo
 * images. Sections are read in a fixed order: navigator, ads, best_goods, new_goods, hot_goods,
 * with each list section followed by its own adapter refresh. A JSONException from a missing key
 * or wrong type ends parsing at that point, so sections already handled stay on screen and later
 * ones stay empty. The fragment's lists are only appended to here, never cleared.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.GridItemBean;
import com.xm.cxl.wheat.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeDataCallback extends RequestCallBack<String> {

    /**
     * Shared with the click listeners built below, which reach the fragment through this field to
     * start activities.
     */
    final HomeFragment homeFragment;

    HomeDataCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The loading dialog is closed on both paths; here the content layout is hidden so that
        // only the retry view remains.
        homeFragment.loadingDialog.dismiss();
        homeFragment.emptyLayout.setVisibility(View.GONE);
        homeFragment.retryView.setVisibility(View.VISIBLE);
        Log.i("----------------",s);
        Toast.makeText(homeFragment.getContext(),"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // Content is made visible and retry hidden before any parsing, so a body that fails to
        // parse still leaves the content layout showing.
        homeFragment.emptyLayout.setVisibility(View.VISIBLE);
        homeFragment.retryView.setVisibility(View.GONE);
        homeFragment.loadingDialog.dismiss();

        try {
            JSONObject object = new JSONObject(stringResponseInfo.result);
            JSONArray navigatorArray = object.getJSONArray("navigator");
            for (int i = 0; i < navigatorArray.length(); i++) {
                JSONObject jsonObject = navigatorArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String pic = jsonObject.getString("pic");
                String cid = jsonObject.getString("cid");
                Category item = new Category(cid,name,pic);
                // Navigator entries feed gridItems3, which is displayed through gridAdapter1.
                homeFragment.gridItems3.add(item);
            }
            homeFragment.gridAdapter1.notifyDataSetChanged();

            JSONObject adsObject = object.getJSONObject("ads");
            //幻灯片图片适配
            JSONArray lbArray = adsObject.getJSONArray("lunbo");
            for (int i = 0; i < lbArray.length(); i++) {
                JSONObject jsonObject = lbArray.getJSONObject(i);
                String urlLink = jsonObject.getString("a_url");
                String imgSrc = jsonObject.getString("src");
                TextSliderView textSliderView = new TextSliderView(homeFragment.getContext());
                // Each slide gets its own BannerClickListener carrying that slide's a_url.
                textSliderView.image(imgSrc).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BannerClickListener(this,urlLink));
                homeFragment.sliderLayout.addSlider(textSliderView);
                // These three slider settings are reapplied on every pass with the same values,
                // and with an empty lunbo array they are never applied. The 2000 ms duration is
                // the interval between slides.
                homeFragment.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                homeFragment.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                homeFragment.sliderLayout.setDuration(2000L);
            }
            //固定位置图片适配
            JSONArray flxArray = adsObject.getJSONArray("fl_x");
            for (int i = 0; i < flxArray.length(); i++) {
                JSONObject jsonObject = flxArray.getJSONObject(i);
                String imgSrc = jsonObject.getString("src");
                String aUrl = jsonObject.getString("a_url");
                // Entry i is bound to promoImages slot i, so fl_x must not hold more entries than
                // promoImages has slots. An extra entry throws IndexOutOfBoundsException, which
                // the JSONException handler below does not catch.
                homeFragment.imageLoader.display(homeFragment.promoImages.get(i),imgSrc,homeFragment.bitmapConfig);
                homeFragment.promoImages.get(i).setOnClickListener(new GoodsClickListener(this,aUrl));
            }

            JSONArray hotArray = object.getJSONArray("best_goods");
            for (int i = 0; i < hotArray.length(); i++) {
                JSONObject jsonObject = hotArray.getJSONObject(i);
                String goodsId = jsonObject.getString("id");
                String goodsName = jsonObject.getString("short_name");
                String goodsPrice = jsonObject.getString("shop_price");
                String goodsImg = jsonObject.getString("thumb");
                GridItemBean item = new GridItemBean(goodsId,goodsName,goodsPrice,goodsImg);
                // best_goods items go to hotItems, which gridAdapter2 displays.
                homeFragment.hotItems.add(item);
            }
            homeFragment.gridAdapter2.notifyDataSetChanged();

            JSONArray newArray = object.getJSONArray("new_goods");
            for (int i = 0; i < newArray.length(); i++) {
                JSONObject newObject = newArray.getJSONObject(i);
                String nId = newObject.getString("id");
                String nName = newObject.getString("short_name");
                String nPrice = newObject.getString("shop_price");
                String nThumb = newObject.getString("thumb");
                GridItemBean item1 = new GridItemBean(nId,nName,nPrice,nThumb);
                // new_goods items go to gridItems1, which gridAdapter3 displays.
                homeFragment.gridItems1.add(item1);
            }
            homeFragment.gridAdapter3.notifyDataSetChanged();

            JSONArray hotlistArray = object.getJSONArray("hot_goods");
            for (int i = 0; i < hotlistArray.length(); i++) {
                JSONObject hotObject = hotlistArray.getJSONObject(i);
                String hId = hotObject.getString("id");
                String hName = hotObject.getString("short_name");
                String hPrice = hotObject.getString("shop_price");
                String hThumb = hotObject.getString("thumb");
                GridItemBean item2 = new GridItemBean(hId,hName,hPrice,hThumb);
                // hot_goods items go to gridItems2, which gridAdapter4 displays.
                homeFragment.gridItems2.add(item2);
            }
            homeFragment.gridAdapter4.notifyDataSetChanged();
        } catch (JSONException e) {
            // The parse error is only printed; visibility set above is left as it is.
            e.printStackTrace();
        }
    }

}
