/*
 * Shows a paged list of orders that can be narrowed by a typed or scanned order number and by a
 * start and end date. A search, a pull-to-refresh or a date change goes through queryOrder, which
 * clears the list and asks for page 1; load-more goes through queryOrderload with the next page
 * number. Both HTTP callbacks store the reply's rows in shared fields and post REFRESH to the
 * handler. The handler flattens each order into header, product and summary entries for the
 * adapter, then ends the refresh or load-more animation. The chosen dates are kept in ShareDate,
 * read back for the labels and cleared again in onDestroy.
 */
package com.garrira.postools.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.garrira.postools.adapter.OrderListAdapter;
import com.garrira.postools.entity.DecodeBean;
import com.garrira.postools.entity.OrderInfo;
import com.garrira.postools.entity.QueryOrderInfo1;
import com.garrira.postools.utils.HttpPostUtils;
import com.garrira.postools.utils.ShareDate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderQueryActivity extends AutoLayoutActivity {

    @Bind(R.id.rv_order)
    BaseRecyclerView rvOrder;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_seach)
    EditText etSeach;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.sr_order)
    SmartRefreshLayout srOrder;
    /**
     * The flattened entries the adapter shows. The adapter is built with this same instance, so
     * queryOrder's clear and the handler's appends are what the adapter sees.
     */
    private List<OrderInfo> list;
    private LinearLayoutManager layoutManager;
    private OrderListAdapter orderListAdapter;
    TimePickerDialog mStart;
    TimePickerDialog mEnd;
    private DecodeBean decodeBean;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The refresh and load-more layouts captured by the listeners. Each stays null until the first
     * pull or load-more, which is why every finish call below checks for null first.
     */
    private RefreshLayout header;
    private RefreshLayout foot;
    /**
     * Earliest date either picker allows; set once in onCreate.
     */
    private long minTime;
    /**
     * The last successful reply and its rows. Whichever request callback ran last writes them, and
     * the handler reads them when REFRESH arrives.
     */
    private QueryOrderInfo1 infos;
    private List<QueryOrderInfo1.RowsBean> rows;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query);
        ButterKnife.bind(this);
        title.setText("订单查询");
        // The 365L forces long arithmetic: 365*24*60*60*1000 = 31,536,000,000 ms, which is beyond
        // int range, so an int product would overflow. The pickers therefore span from one year
        // ago to now.
        minTime = System.currentTimeMillis() - (365L * 24 * 60 * 60 * 1000);
        // A maxTime of 0 makes the start picker's upper bound the current time.
        setStartTimeSelect(minTime, 0);
        setEndTimeSelect(minTime);
        initData();
        // Must follow ButterKnife.bind, because initView uses the bound views. It ends by issuing
        // the first query.
        initView();
    }

    private void initView() {
        setTimeButto();
        // Only the keyboard's search action starts a new page-1 query with the typed text. Other
        // actions return false so the default handling still runs.
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    GarriraUtils.hideSoftInput(OrderQueryActivity.this);
                    queryOrder(v.getText().toString(), true);
                    handled = true;
                }
                return handled;
            }
        });
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(rvOrder, list);
        rvOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Log.i("点击事件", "onItemClick: ");
                Intent intent = new Intent(OrderQueryActivity.this, OrderDetailsActivity.class);
                // The position indexes the flattened list, so tapping a header, product or summary
                // entry opens the same order number.
                if (list.get(position) != null) {
                    intent.putExtra("ORDERSID", list.get(position).getOrderno());
                    intent.putExtra("FROM", "query");
                    // Request code 100 has no case in onActivityResult, so only the final super
                    // call handles that result.
                    startActivityForResult(intent, 100);
                }

            }
        });
        srOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                header = refreshlayout;
                // Refresh repeats the last order number held in orderno, not the search box text,
                // so text typed without pressing search is not used.
                queryOrder(orderno, false);
            }
        });


        srOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                foot = refreshlayout;
                // pageNum advances before the request, steps back when that page fails, and only
                // queryOrder resets it; loaded rows are appended, never cleared here.
                pageNum += 1;
                queryOrderload(orderno, false);
            }
        });
        // First load: orderno is still the empty string here.
        queryOrder(orderno, true);
    }

    private void setTimeButto() {
        // An empty saved value means no date has been picked yet, so the placeholder label is
        // shown instead.
        if ("".equals(ShareDate.getStarttime())) {
            tvStartTime.setText("订单开始时间");
        } else {
            tvStartTime.setText(ShareDate.getStarttime());
        }
        if ("".equals(ShareDate.getEndtime())) {
            tvEndTime.setText("订单结束时间");

        } else {
            tvEndTime.setText(ShareDate.getEndtime());

        }
    }

    /**
     * Rebuilds the start picker. With maxTime 0 the upper bound and initial position are now;
     * otherwise they are maxTime, which endTime passes so the start cannot fall after the chosen
     * end.
     */
    private void setStartTimeSelect(long minTime, long maxTime) {

        long maxMil = 0;
        if (maxTime != 0) {
            maxMil = maxTime;
        } else {
            maxMil = System.currentTimeMillis();

        }
        mStart = new TimePickerDialog.Builder()
                .setCallBack(startTime)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(minTime)
                .setMaxMillseconds(maxMil)
                .setCurrentMillseconds(maxMil)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Rebuilds the end picker with minTime as its earliest date and now as its latest. startTime
     * passes the chosen start date, so the end date cannot come before it.
     */
    private void setEndTimeSelect(long minTime) {
        mEnd = new TimePickerDialog.Builder()
                .setCallBack(endTime)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(minTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initData() {
    }


    /**
     * When a start date is picked, the label and the saved value are both formatted as yyyy-MM-dd.
     * The end picker is rebuilt to begin at this date, and a new query runs only if an end date is
     * already saved.
     */
    OnDateSetListener startTime = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {


            tvStartTime.setText(getDateToString(millseconds));
            ShareDate.saveStartTime(getDateToString1(millseconds));
            Log.i("保存时间", "onDateSet:开始" + getDateToString1(millseconds));

            setEndTimeSelect(millseconds);
            if (!"".equals(ShareDate.getEndtime())) {
                queryOrder(etSeach.getText().toString(), true);
            }
        }
    };
    /**
     * The mirror of startTime: it caps the start picker at the chosen end date and queries only
     * once a start date is saved.
     */
    OnDateSetListener endTime = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

            setStartTimeSelect(minTime, millseconds);
            tvEndTime.setText(getDateToString(millseconds));
            ShareDate.saveEndTime(getDateToString1(millseconds));
            Log.i("保存时间", "onDateSet:结束" + getDateToString1(millseconds));
            if (!"".equals(ShareDate.getStarttime())) {
                queryOrder(etSeach.getText().toString(), true);
            }


        }
    };
    /**
     * The last order number sent. Refresh and load-more reuse it, and onDestroy resets it.
     */
    private String orderno = "";
    /**
     * Page number sent with each request, counted from 1.
     */
    private int pageNum = 1;

    /**
     * Fetches pageNum for the given order number and appends the results to the list. An empty
     * rows list marks the end: load-more is switched off until the next queryOrder turns it back
     * on. In that case pageNum stays advanced.
     */
    private void queryOrderload(String ORDERSNO, boolean need) {
        orderno = ORDERSNO;
        HttpPostUtils.getQueryOrder(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                if (reply != null && reply.getState() == 200) {
                    infos = (QueryOrderInfo1) reply.getRealData();
                    if (infos != null) {
                        rows = infos.getRows();
                        if (rows.size() > 0) {
                            handler.sendEmptyMessage(REFRESH);
                        } else {
                            if (foot != null) {
                                foot.finishLoadmore();
                            }
                            srOrder.setEnableLoadmore(false);
                            GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.no_more_order));
                        }
                    } else {
                        // The page was not loaded: the next load-more asks for it again.
                        pageNum -= 1;
                        if (foot != null) {
                            foot.finishLoadmore();
                        }
                        orderListAdapter.notifyDataSetChanged();
                        GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.no_order));
                    }
                } else {
                    // A reply that is null or not in state 200 rolls the page back the same way.
                    pageNum -= 1;
                    if (foot != null) {
                        foot.finishLoadmore();
                    }
                    GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                }
            }

        }, OrderQueryActivity.this, 500, ORDERSNO, pageNum + "", need);
    }

    /**
     * Starts a fresh search. It resets to page 1, empties the shown list at once so old orders
     * vanish during the request, and turns load-more back on after an earlier empty page. Any
     * non-null reply data goes to the handler, even with zero rows, so REFRESH still ends the
     * refresh animation.
     */
    private void queryOrder(String ORDERSNO, boolean need) {
        pageNum = 1;
        orderno = ORDERSNO;
        list.clear();
        orderListAdapter.notifyDataSetChanged();
        srOrder.setEnableLoadmore(true);
        HttpPostUtils.getQueryOrder(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                if (reply != null && reply.getState() == 200) {
                    infos = (QueryOrderInfo1) reply.getRealData();
                    if (infos != null) {
                        rows = infos.getRows();
                        handler.sendEmptyMessage(REFRESH);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                        if (header != null) {
                            header.finishRefresh();
                        }
                        GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.no_order));
                    }
                } else {
                    if (header != null) {
                        header.finishRefresh();
                    }
                    GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                }
            }

        }, OrderQueryActivity.this, 500, ORDERSNO, pageNum + "", need);
    }
    /**
     * Performs the same steps as queryOrder, one for one.
     */
    private void queryOrder1(String ORDERSNO, boolean need) {
        pageNum = 1;
        orderno = ORDERSNO;
        list.clear();
        orderListAdapter.notifyDataSetChanged();
        srOrder.setEnableLoadmore(true);
        HttpPostUtils.getQueryOrder(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                if (reply != null && reply.getState() == 200) {
                    infos = (QueryOrderInfo1) reply.getRealData();
                    if (infos != null) {
                        rows = infos.getRows();
                        handler.sendEmptyMessage(REFRESH);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                        if (header != null) {
                            header.finishRefresh();
                        }

                        GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.no_order));
                    }
                } else {
                    if (header != null) {
                        header.finishRefresh();
                    }
                    GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                }
            }

        }, OrderQueryActivity.this, 500, ORDERSNO, pageNum + "", need);
    }

    /**
     * Each picker opens as a dialog fragment under the tag "all"; the back button closes the
     * activity.
     */
    @OnClick({R.id.rl_left_time, R.id.rl_right_time, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left_time:
                mStart.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_right_time:
                mEnd.show(getSupportFragmentManager(), "all");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Formats with sf1 as yyyy-MM-dd, which is the text shown in the date labels.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf1.format(d);
    }

    /**
     * Also formats with sf1, so the saved ShareDate value matches the label text exactly.
     */
    public String getDateToString1(long time) {
        Date d = new Date(time);
        return sf1.format(d);
    }

    /**
     * Message codes: REFRESH (100) carries query results and 200 carries a decoded scan. The
     * handler is built with the activity on the main thread, so both cases run there even when
     * posted from a request callback.
     */
    private static final int REFRESH = 100;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case REFRESH:
                    // Each order becomes a header row (1), one row per product (2) and a summary row (3)
                    for (int i = 0; i < rows.size(); i++) {
                        list.add(
                                new OrderInfo(
                                        1, rows.get(i).getNICKNAME(), rows.get(i).getCUSTOMERID(),
                                        rows.get(i).getSETTLEMENTSTATUS(), rows.get(i).getORDERSID(),
                                        "", "", "", "",
                                        "", "", "",
                                        rows.get(i).getLOGOIMAGE(), "", "", rows.get(i).getORDERSNO(),
                                        rows.get(i).getORDERSSTATE(), rows.get(i).getISTHIRDPARTY())
                        );
                        // Adds up product quantities for the summary entry. For example, products
                        // with COUNT "2" and "3" produce entries 1, 2, 2, 3 and a summary count of
                        // 5.
                        int sum = 0;
                        for (int j = 0; j < rows.get(i).getPRODUCTS().size(); j++) {


                            list.add(
                                    new OrderInfo(
                                            2, rows.get(i).getNICKNAME(), rows.get(i).getCUSTOMERID(),
                                            rows.get(i).getSETTLEMENTSTATUS(), rows.get(i).getORDERSID(),
                                            rows.get(i).getPRODUCTS().get(j).getPRODUCTFULLNAME(), rows.get(i).getPRODUCTS().get(j).getSALESPRICE(),
                                            rows.get(i).getPRODUCTS().get(j).getCOUNT(), rows.get(i).getPRODUCTS().get(j).getSPE(),
                                            rows.get(i).getPRODUCTS().get(j).getPRODUCTID(), rows.get(i).getPRODUCTS().get(j).getLOGOIMAGE(),
                                            rows.get(i).getPRODUCTS().get(j).getPRODUCTID(),
                                            rows.get(i).getLOGOIMAGE(), "", "", rows.get(i).getORDERSNO(),
                                            rows.get(i).getORDERSSTATE(), rows.get(i).getISTHIRDPARTY())
                            );
                            // COUNT must be a plain decimal integer string; anything else makes
                            // parseInt throw a NumberFormatException, which is not caught here.
                            sum += Integer.parseInt(rows.get(i).getPRODUCTS().get(j).getCOUNT());
                        }
                        // The summary takes the order's FINALAMOUNT text as is; it is not computed
                        // from the product prices.
                        String sumPrice = rows.get(i).getFINALAMOUNT();
                        list.add(new OrderInfo(
                                        3, rows.get(i).getNICKNAME(), rows.get(i).getCUSTOMERID(),
                                        rows.get(i).getSETTLEMENTSTATUS(), rows.get(i).getORDERSID(),
                                        "", "", "", "",
                                        "", "", "",
                                        rows.get(i).getLOGOIMAGE(), sumPrice, sum + "", rows.get(i).getORDERSNO(),
                                        rows.get(i).getORDERSSTATE(), rows.get(i).getISTHIRDPARTY())
                        );

                    }
                    // One notify after all orders are appended, then both animations are ended,
                    // whichever request posted the message.
                    orderListAdapter.notifyDataSetChanged();
                    if (header != null) {
                        header.finishRefresh();
                    }
                    if (foot != null) {
                        foot.finishLoadmore();
                    }
                    break;

                // A decoded scan puts its string into the search box, resets both dates to the
                // placeholder labels and starts a page-1 query with that string.
                case 200:
                    etSeach.setText(decodeBean.getQrStr());
                    ShareDate.saveStartTime("");
                    ShareDate.saveEndTime("");
                    setTimeButto();
                    queryOrder(decodeBean.getQrStr(), true);

                    break;
            }
            // Returns false for every message, including codes with no case, which simply fall
            // through.
            return false;
        }
    });


    @OnClick(R.id.rl_scan_code)
    public void onViewClicked() {
        // Asks for the camera with request code 100. That code is checked in onFailed and is
        // separate from the activity result codes.
        AndPermission.with(OrderQueryActivity.this)
                .requestCode(100)
                .permission(Permission.CAMERA)
                .callback(listener)
                .start();


    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 0xF0F0 is the request code that onActivityResult matches to receive the scan result.
            startActivityForResult(new Intent(OrderQueryActivity.this, CaptureActivity.class), 0xF0F0);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //提示用户权限
            if (requestCode == 100) {
                // A denied camera request only shows this hint; no scan starts.
                GarriraUtils.showToast(OrderQueryActivity.this, "请在设置-应用中允许应用相机权限");
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner's code gets special handling. Every path still ends in
        // super.onActivityResult, which is called exactly once.
        switch (requestCode) {
            case 0xF0F0:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            // Sends the scanned text from the SCAN_RESULT extra for decoding. A
                            // reply with data and state 200 is stored in decodeBean and handed to
                            // the handler as message 200; any other reply shows the network error.
                            HttpPostUtils.getReallyOrderId(new HttpRequestCallBack() {
                                @Override
                                public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                                    if (reply != null) {
                                        if (reply.getRealData() != null) {
                                            if (reply.getState() == 200) {
                                                decodeBean = (DecodeBean) reply.getRealData();
                                                handler.sendEmptyMessage(200);
                                            } else {
                                                GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                                            }
                                        } else {
                                            GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                                        }
                                    } else {
                                        GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                                    }
                                }
                            }, 500, data.getStringExtra("SCAN_RESULT"));
                        }
                        // The decode request is asynchronous, so this runs before its reply
                        // arrives.
                        super.onActivityResult(requestCode, resultCode, data);
                        return;

                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clearing the saved dates means the next time this screen opens, setTimeButto shows the
        // placeholder labels.
        ShareDate.saveStartTime("");
        ShareDate.saveEndTime("");
        orderno = "";
        super.onDestroy();
    }
}
