/*
 * Loads a car owner's orders with status 4, 5 or 8 and shows them in a list, or shows an
 * empty-state panel instead. onCreateView inflates the shared order-list layout and binds its
 * three views. onViewCreated then creates the wait dialog and the HTTP helper and sends one POST,
 * so every view and helper exists before a callback touches it. The listener shows the dialog on
 * start, fills the ListView through OwnerOrderListAdapter on a parsed successful reply, switches
 * to the empty-state panel otherwise, and dismisses the dialog on finish.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.OwnerOrderListAdapter;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.bean.result.GetOrderListResult;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import java.util.List;

public class OwnerFinishOrderListFragment extends Fragment {
    /**
     * Rows from the last successful reply; replaced, not merged, on each request.
     */
    private List<CommitOrderResult.DataEntity> data;

    private OwnerOrderListAdapter adapter;

    @BindView(R.id.lv_owner_order_no_finish)
    ListView mListView;

    @BindView(R.id.tv_owner_order_no_order_hint)
    TextView tvHint;
    @BindView(R.id.ll_owner_order_no_order)
    LinearLayout llNoOrder;

    private AbHttpUtil mAbHttpUtil;

    private WaitDialog mWaitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout and view ids as OwnerOrderListFragment. attachToRoot is false because the
        // fragment manager adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_owner_order_list,container,false);
        // Must run before the view is returned, so that mListView, tvHint and llNoOrder are set by
        // the time onViewCreated starts the request.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in a field initializer because getActivity() only returns the
        // host once the fragment is attached.
        mWaitDialog=new WaitDialog(getActivity());
        mAbHttpUtil=AbHttpUtil.getInstance(getActivity());
        getNoFinishOrder();
    }

    private void getNoFinishOrder(){
        // Owner id read from shared preferences under ownerCarId. When it is absent or empty, an
        // empty caruserId is still sent rather than the call being skipped.
        String carId=AbSharedUtil.getString(getActivity(), "ownerCarId");
        AbRequestParams params=new AbRequestParams();
        //租客id  业主的时候 租客id设为0
        params.put("rentuserId","0");
        //车主id
        params.put("caruserId", AbStrUtil.isEmpty(carId)?"":carId);
        //订单状态
        params.put("orderStatus","4,5,8");
        System.out.println("====owner carId finish order===="+carId);

        mAbHttpUtil.post("http://203.0.113.10:8888/rentalapp/zuche/getnofinishorderlist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get owner order list==========="+content);
                GetOrderListResult baseBean= (GetOrderListResult) AbJsonUtil.fromJson(content,GetOrderListResult.class);
                // A null bean means the body did not parse; isStatus() false means the server
                // reported failure. Both cases take the empty-state branch.
                if(baseBean != null && baseBean.isStatus()){
                    llNoOrder.setVisibility(View.GONE);
                    //有数据
                    data=baseBean.getData();
                    // A new adapter is built for every reply, so running getNoFinishOrder again
                    // replaces the list instead of appending to it.
                    adapter=new OwnerOrderListAdapter(getActivity(),data);
                    mListView.setAdapter(adapter);
                }else{
                    mListView.setVisibility(View.GONE);
                    llNoOrder.setVisibility(View.VISIBLE);
                    tvHint.setText("还没有已完成订单");
                }
            }

            @Override
            public void onStart() {
                // The isShowing checks in onStart and onFinish keep show and dismiss from being
                // called when the dialog is already in that state.
                if(mWaitDialog!=null&&!mWaitDialog.isShowing()){
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A network or HTTP failure gives the same hint as an unsuccessful reply, so the
                // user sees no separate error message.
                mListView.setVisibility(View.GONE);
                llNoOrder.setVisibility(View.VISIBLE);
                tvHint.setText("还没有已完成订单");
            }

            @Override
            public void onFinish() {
                if(mWaitDialog!=null&&mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        });
    }

}
