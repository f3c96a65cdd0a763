/*
 * A bottom-sheet dialog that picks a province, then a city, then an area from a nested bean tree,
 * with one RecyclerView page per level in a ViewPager. The page count follows the titles list.
 * Each click sets the status flag on the chosen bean, refills the shared cityBeans or areaBeans
 * list that the next adapter shows, and rewrites the tab titles. Reaching a level with no further
 * children dismisses the dialog and reports the chosen indexes through the callback. The old*
 * indexes record the path whose flags are set, so they can be cleared on the next change, and
 * setSelect preloads such a path.
 */
package com.lornelio.stc.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.stc.R;
import com.lornelio.stc.adapter.AreaAdapter;
import com.lornelio.stc.adapter.CityAdapter;
import com.lornelio.stc.adapter.ProvinceAdapter;
import com.lornelio.stc.bean.CityBean;
import com.lornelio.stc.bean.DistrictCountyBean;
import com.lornelio.stc.bean.ProvinceBean;
import com.lornelio.stc.databinding.DialogAddressSelectedBinding;
import com.lornelio.stc.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址选择器弹窗
 */
public class AddressSelectedDialog extends BaseDialog<DialogAddressSelectedBinding> {
    /**
     * Holds four page views, but only the first titles.size() of them are ever shown, because
     * getCount returns the size of titles.
     */
    private List<View> views;
    /**
     * Holds one entry per visible tab, from 1 to 3 of them. It starts empty, so no page shows
     * until setSelect fills it.
     */
    private List<String> titles = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private List<ProvinceBean> addressBeans;
    /**
     * This list and areaBeans are the same objects that the city and area adapters hold. They are
     * refilled in place with clear and addAll, so their references to the tree's beans keep status
     * changes visible in the tree.
     */
    private List<CityBean> cityBeans;
    private List<DistrictCountyBean> areaBeans;
    private Context context;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    /**
     * A value of -1 means nothing is chosen at that level.
     */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    /**
     * These indexes give the province/city/area path whose status flags are currently true in
     * addressBeans.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;
    /**
     * Set once initView has built the views; setSelect(null) only touches views when this is true.
     */
    private boolean isCreate;
    private AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    public interface AreaPickerViewCallback {
        /**
         * Receives the province and city indexes, plus the area index when the city has children,
         * so it gets 2 or 3 values.
         */
        void callback(int... args);
    }

    public AddressSelectedDialog(Context context, List<ProvinceBean> addressBeans) {
        super(context);
        this.addressBeans = addressBeans;
        this.context = context;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        isCreate = true;

        // Bottom gravity, full width and a fixed 600 dp height make the dialog a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = CommUtils.dp2px(600);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.actionSheetDialogAnimation);

        dataBinding.layoutRoot.setBackground(CommUtils.getTopRoundRectBg(Color.WHITE, 0, 0, 9));
        dataBinding.close.setOnClickListener(v -> {
            dismiss();
        });
        View provinceItem = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View cityItem = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View areaItem = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View cout = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        RecyclerView provinceRecyclerView = provinceItem.findViewById(R.id.recyclerview);
        cityRecyclerView = cityItem.findViewById(R.id.recyclerview);
        areaRecyclerView = areaItem.findViewById(R.id.recyclerview);
        views = new ArrayList<>();
        views.add(provinceItem);
        views.add(cityItem);
        views.add(areaItem);
        views.add(cout);
        viewPagerAdapter = new ViewPagerAdapter();
        dataBinding.viewPager.setAdapter(viewPagerAdapter);
        // setViewPager is called again after every titles change so that the tabs are rebuilt from
        // getPageTitle.
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager);

        provinceAdapter = new ProvinceAdapter(R.layout.item_address, addressBeans);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommUtils.log(oldProvinceSelected + "~~~" + oldCitySelected + "~~~" + oldAreaSelected);
                // cityBeans and areaBeans are only assigned later in initView. That works because
                // this handler runs on a click, after initView has finished.
                cityBeans.clear();
                areaBeans.clear();
                // The new province is marked before the old one is cleared, so clicking the same
                // province again leaves its flag true.
                addressBeans.get(position).status = true;
                provinceSelected = position;
                if (oldProvinceSelected != -1 && oldProvinceSelected != provinceSelected) {
                    addressBeans.get(oldProvinceSelected).status = false;
                    CommUtils.log("清空");
                }
                // On a province change, the old city and area flags are found through
                // oldProvinceSelected. This must happen before the end of this handler overwrites it
                // with the new province.
                if (position != oldProvinceSelected) {
                    // Example: with the old path (2,5,1), a click on province 4 clears the flags
                    // of city 5 and its area 1 under province 2, and resets both old indexes to
                    // -1.
                    if (oldCitySelected != -1)
                        addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).status = false;
                    if (oldAreaSelected != -1)
                        addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).children.get(oldAreaSelected).status = false;
                    oldCitySelected = -1;
                    oldAreaSelected = -1;
                }

                cityBeans.addAll(addressBeans.get(position).children);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                // The first pick adds the placeholder city tab. Picking a different province turns
                // tab 1 back into the placeholder and drops the area tab, so [P, C, A] becomes
                // [P', "请选择"]. Picking the same province again keeps the titles.
                titles.set(0, addressBeans.get(position).name);
                if (titles.size() == 1) {
                    titles.add("请选择");
                } else if (titles.size() > 1 && position != oldProvinceSelected) {
                    titles.set(1, "请选择");
                    if (titles.size() == 3) {
                        titles.remove(2);
                    }
                }
                dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                // Moves to the city tab so that the next choice can be made.
                dataBinding.tabLayout.setCurrentTab(1);
                // Updated last, because the clearing steps above need the previous value.
                oldProvinceSelected = provinceSelected;
            }

        });

        cityBeans = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cityBeans);
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(cityLinearLayoutManager);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                areaBeans.clear();
                // The old city's flag is found through oldProvinceSelected. The province handler
                // sets that to the current province, so the path points at the city being
                // replaced.
                cityBeans.get(position).status = true;
                citySelected = position;
                if (oldCitySelected != -1 && oldCitySelected != citySelected)
                    addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).status = false;
                // Choosing a different city drops the area mark, because the old area belongs to
                // the old city.
                if (position != oldCitySelected) {
                    if (oldAreaSelected != -1) {
                        addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).children.get(oldAreaSelected).status = false;
                    }
                    oldAreaSelected = -1;
                }
                oldCitySelected = citySelected;
                // A city with children opens the area tab. A city without children is the last
                // level, so the dialog closes and reports only province and city.
                if (cityBeans.get(position).children != null) {
                    areaBeans.addAll(cityBeans.get(position).children);
                    cityAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    titles.set(1, cityBeans.get(position).name);
                    // Two titles gain an area placeholder tab; three titles have their area tab
                    // reset to the placeholder.
                    if (titles.size() == 2) {
                        titles.add("请选择");
                    } else if (titles.size() == 3) {
                        titles.set(2, "请选择");
                    }
                    dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
                    viewPagerAdapter.notifyDataSetChanged();
                    dataBinding.tabLayout.setCurrentTab(2);
                } else {
                    oldAreaSelected = -1;
                    cityAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    titles.set(1, cityBeans.get(position).name);
                    dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
                    viewPagerAdapter.notifyDataSetChanged();
                    dismiss();
                    // Runs after dismiss. areaPickerViewCallback must be set before a leaf is
                    // clicked, because it is called without a null check.
                    areaPickerViewCallback.callback(provinceSelected, citySelected);
                }
            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager areaLinearLayoutManager = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(areaLinearLayoutManager);
        areaRecyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // oldAreaSelected holds the marked area of this city (or -1), so its flag can be
                // cleared once the new area is marked.
                titles.set(2, areaBeans.get(position).name);
                // Rebuilds the tabs so that the third one shows the picked area name.
                dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                areaBeans.get(position).status = true;
                areaSelected = position;
                // areaBeans holds the tree's own area beans, so clearing the flag here also clears
                // it in addressBeans.
                if (oldAreaSelected != -1 && oldAreaSelected != position) {
                    areaBeans.get(oldAreaSelected).status = false;
                }
                oldAreaSelected = areaSelected;
                areaAdapter.notifyDataSetChanged();
                dismiss();
                // Reports all three indexes, with province and city taken from the earlier clicks
                // or from setSelect.
                areaPickerViewCallback.callback(provinceSelected, citySelected, areaSelected);
            }
        });

        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls each page's list to its marked item, or to the top when that level has
                // no mark (-1).
                switch (position) {
                    case 0:
                        provinceRecyclerView.scrollToPosition(oldProvinceSelected != -1 ? oldProvinceSelected : 0);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(oldAreaSelected != -1 ? oldAreaSelected : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 设置默认的选中
     */
    public void setSelect(int... ints) {
        // The titles are rebuilt from scratch on each call. Lengths other than 2 or 3 leave them
        // empty, so no tabs show.
        titles.clear();
        // A null selection leaves a single placeholder tab. Once the views exist, it also clears
        // the province and city marks and empties both child lists.
        if (ints == null) {
            titles.add("请选择");
            if (isCreate) {
                dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                dataBinding.tabLayout.setCurrentTab(0);
                if (oldProvinceSelected != -1)
                    addressBeans.get(oldProvinceSelected).status = false;
                if (oldCitySelected != -1)
                    addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).status = false;
                cityBeans.clear();
                areaBeans.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

            }
            return;
        }
        // Every index must exist in the tree at its level. Three indexes mark the whole path, fill
        // both child lists and open the area tab (tab 2). This needs initView to have run, because
        // it touches dataBinding and the lists.
        if (ints.length == 3) {
            titles.add(addressBeans.get(ints[0]).name);
            titles.add(addressBeans.get(ints[0]).children.get(ints[1]).name);
            titles.add(addressBeans.get(ints[0]).children.get(ints[1]).children.get(ints[2]).name);
            dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            dataBinding.tabLayout.setCurrentTab(ints.length - 1);
            // The previous marks are cleared through the old* indexes, and that must happen before
            // the new indexes are marked.
            if (oldProvinceSelected != -1)
                addressBeans.get(oldProvinceSelected).status = false;
            if (oldCitySelected != -1)
                addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).status = false;
            addressBeans.get(ints[0]).status = true;
            addressBeans.get(ints[0]).children.get(ints[1]).status = true;
            addressBeans.get(ints[0]).children.get(ints[1]).children.get(ints[2]).status = true;
            cityBeans.clear();
            cityBeans.addAll(addressBeans.get(ints[0]).children);
            areaBeans.clear();
            areaBeans.addAll(addressBeans.get(ints[0]).children.get(ints[1]).children);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
            // Seeds the old* indexes so that the next click clears these marks, and the picked
            // province and city that a later city or area click reports.
            oldProvinceSelected = provinceSelected = ints[0];
            oldCitySelected = citySelected = ints[1];
            oldAreaSelected = ints[2];
        }
        // Two indexes make the city the last chosen level: only the city list is filled, the city
        // tab (tab 1) is opened, and oldAreaSelected is reset to -1.
        if (ints.length == 2) {
            titles.add(addressBeans.get(ints[0]).name);
            titles.add(addressBeans.get(ints[0]).children.get(ints[1]).name);
            dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            dataBinding.tabLayout.setCurrentTab(ints.length - 1);
            if (oldProvinceSelected != -1)
                addressBeans.get(oldProvinceSelected).status = false;
            if (oldCitySelected != -1)
                addressBeans.get(oldProvinceSelected).children.get(oldCitySelected).status = false;
            addressBeans.get(ints[0]).status = true;
            addressBeans.get(ints[0]).children.get(ints[1]).status = true;
            cityBeans.clear();
            cityBeans.addAll(addressBeans.get(ints[0]).children);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            oldProvinceSelected = provinceSelected = ints[0];
            oldCitySelected = citySelected = ints[1];
            oldAreaSelected = -1;
            // Scrolls the city list so the preselected city is visible.
            cityRecyclerView.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
        }
    }


    /**
     * Serves the fixed views list as pages; instantiateItem and destroyItem only attach and detach
     * those same View objects.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its View itself.
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same View instance is reused whenever a page is instantiated. destroyItem
            // removes it from the container so that it can be added again later.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_address_selected;
    }
}
