/*
 * Shows the user's orders. Each row gets the car name, a shortened pickup-to-return date range,
 * the rental duration with its number colored, the total cost as a whole number, the car image
 * from the server, and a status label and color. Rows are inflated once and reused through the
 * view holder. Binding also uses the context to read status colors, so the adapter needs a
 * non-null context whenever it has rows, and getCount returns zero without one.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CommitOrderResult.DataEntity> list;
	private AbImageLoader mAbImageLoader;

    public OrderListAdapter(Context context, List<CommitOrderResult.DataEntity> list) {
        this.context = context;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
			mAbImageLoader = AbImageLoader.getInstance(context);
        }
    }

    @Override
    public int getCount() {
        return context == null || list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_fragment_order_list, parent,
                    false);
            holder.tvCarName = (TextView) convertView.findViewById(R.id.tv_order_list_item_name);
            holder.tvCarDate = (TextView) convertView.findViewById(R.id.tv_order_list_item_date);
            holder.tvDays = (TextView) convertView.findViewById(R.id.tv_order_list_item_days);
            holder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_order_list_item_total_fee);
            holder.tvOrderStatus = (TextView) convertView.findViewById(R.id.tv_order_list_item_order_status);
            holder.ivCarImg = (ImageView) convertView.findViewById(R.id.iv_order_list_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommitOrderResult.DataEntity dataEntity = list.get(position);
		// 设置日期
        String takeTime = dataEntity.getTakeTime().substring(5);
        // substring(5) drops the first five characters of each time, so a "YYYY-MM-DD HH:mm" value
        // becomes "MM-DD HH:mm", and the two parts are joined with "~".
        String repayTime = dataEntity.getRepayTime().substring(5);
        String carDate = takeTime+"~"+repayTime;
        holder.tvCarDate.setText(carDate);
		// 设置天数
        String days ="共"+dataEntity.getDuration();
		// The prefix sits at index 0, so the span runs from 1 to the end and colors only the
		// duration: a duration of 3 gives "共3" with the span covering "3".
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
		int index = days.indexOf("共");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
		SpannableStringBuilder builder = new SpannableStringBuilder(days);
		builder.setSpan(blueSpan, index + "共".length(), days.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDays.setText(builder);

		// 设置车的名字
        holder.tvCarName.setText(dataEntity.getCarName());
		// 设置总的费用
        holder.tvTotalFee.setText(""+((int) dataEntity.getAllCost()));

		// The tag holds the bare image path, while the loader gets the full URL with the server
		// prefix.
		holder.ivCarImg.setTag(dataEntity.getCarImage1());
		// The same server prefix as the car list is joined to the image path on each bind.
		mAbImageLoader.display(holder.ivCarImg, "http://203.0.113.10:8888/" + dataEntity.getCarImage1(), 120, 80);

		// 设置订单状态
		if (dataEntity.getOrderStauts() == 1){
			// Statuses 1 to 4 (awaiting payment, paid and awaiting pickup, picked up and awaiting
			// return, returned and awaiting review) use the org color, and status 5 (reviewed)
			// uses the gray color; no other value changes the text or color.
			holder.tvOrderStatus.setText("待支付");
			holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.org));
		}else if (dataEntity.getOrderStauts() ==2){
			holder.tvOrderStatus.setText("已支付，待取车");
			holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.org));
		}else if (dataEntity.getOrderStauts() ==3){
			holder.tvOrderStatus.setText("已取车，待还车");
			holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.org));
		}else if (dataEntity.getOrderStauts() ==4){
			holder.tvOrderStatus.setText("已还车，待评价");
			holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.org));
		}else if (dataEntity.getOrderStauts() ==5){
			holder.tvOrderStatus.setText("已评价");
			holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.gray_color));

		}
        return convertView;
    }
    // 缓存类，为了缓存定死的控件，提高获取效率
    class ViewHolder {
        TextView tvCarName, tvCarDate, tvDays, tvTotalFee, tvOrderStatus;
        ImageView ivCarImg;

    }
}
