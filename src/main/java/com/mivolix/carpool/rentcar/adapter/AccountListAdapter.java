/*
 * Feeds a list view with either Alipay accounts or bank cards, chosen once by the index passed to
 * a constructor: 0 binds rows from the Alipay list, and any other value binds rows from the
 * bank-card list. getCount and getItem read whichever list index selects. getView inflates a row
 * or reuses one through the view holder, then fills in a check mark, an icon and masked account
 * text. Both setList overloads swap the data and the isClick flag together. getView reads that
 * flag to decide whether the check marks follow each entry's own check state or simply mark the
 * first row.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetAlipayListResult;
import com.mivolix.carpool.rentcar.bean.result.GetBankCardListResult;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetAlipayListResult.DataEntity> alipayList;
    private List<GetBankCardListResult.DataEntity> bankCardList;
    // 0 为支付宝账户列表，其他为银行卡列表
    private int index;
    /**
     * While false, getView shows only row 0 as checked; once a setList call passes true, each row
     * shows its entry's own check flag instead.
     */
    private boolean isClick =false;

    /**
     * 支付宝账户列表
     *
     * @param context 上下文
     * @param index   账户类型，0 为支付宝
     * @param list    数据集
     */
    public AccountListAdapter(Context context, int index, List<GetAlipayListResult.DataEntity> list) {
        this.context = context;
        this.index = index;
        this.alipayList = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    /**
     * Bank-card counterpart of the first constructor; its parameters come in a different order so
     * the two overloads stay distinct signatures, since both list types erase to the same raw
     * List.
     */
    public AccountListAdapter(Context context, List<GetBankCardListResult.DataEntity> data, int index) {
        this.context = context;
        this.index = index;
        this.bankCardList = data;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // A null context also means inflater was never set, so reporting zero rows keeps getView
        // from being called without an inflater; a null list likewise gives zero rows.
        int length = 0;
        if (context != null) {
            if (index == 0) {
                if (alipayList != null) {
                    length = alipayList.size();
                }
            } else {
                if (bankCardList != null) {
                    length = bankCardList.size();
                }
            }
        }
        return length;
    }

    @Override
    public Object getItem(int position) {
        // Reads the list that index selects, so it must match the constructor that supplied the
        // data; a position outside that list's range throws.
        return index == 0 ? alipayList.get(position) : bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_account_list_item, parent,
                    false);
            holder.tvNameOrAccount = (TextView) convertView.findViewById(R.id.tv_account_list_item_name_or_account);
            holder.tvBankCardNum = (TextView) convertView.findViewById(R.id.tv_account_list_item_bank_card_num);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_account_list_item_icon);
            holder.ivCheckBox = (ImageView) convertView.findViewById(R.id.iv_account_list_item_check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (index == 0) {
            // Alipay rows use only the name-or-account line, so the card-number line is hidden on
            // every bind.
            holder.tvBankCardNum.setVisibility(View.GONE);
            GetAlipayListResult.DataEntity dataEntity = alipayList.get(position);
            if (isClick){
                if (dataEntity.isCheck()){
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_checked);
                }else {
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }else {
                if (position==0){
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_checked);
                }else {
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_alipay);
            String alipayNumber = dataEntity.getAlipayNumber();
            // Masks the middle of the account. With 10 or more characters it keeps the first three
            // and last four: in "12345678901", substring(3, 7) is "4567", which is replaced to
            // give "123****8901". Shorter values keep the first three and the last one, so
            // "abcdefgh" becomes "abc*******h". String.replace swaps every occurrence of the
            // cut-out text, not only the one at index 3.
            if (alipayNumber.length()<7){
                holder.tvNameOrAccount.setText(alipayNumber.replace(alipayNumber.substring(3, alipayNumber.length() - 1), "*******"));
            }else if (alipayNumber.length()<10){
                holder.tvNameOrAccount.setText(alipayNumber.replace(alipayNumber.substring(3, alipayNumber.length() - 1), "*******"));
            }else {
                holder.tvNameOrAccount.setText(alipayNumber.replace(alipayNumber.substring(3, alipayNumber.length() - 4), "****"));
            }
        } else {
            holder.tvBankCardNum.setVisibility(View.VISIBLE);
            GetBankCardListResult.DataEntity bankCardEntity = bankCardList.get(position);
            if (isClick){
                if (bankCardEntity.isIsCheck()){
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_checked);
                }else {
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }else {
                if (position==0){
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_checked);
                }else {
                    holder.ivCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            holder.ivIcon.setImageResource(R.mipmap.ic_bank_card);
            // 设置银行卡号
            String bankNum = bankCardEntity.getBankcardNumber();
            // Keeps the first four and last two characters with twelve stars between them, so a
            // 16-digit number shows four digits, twelve stars and then two digits.
            holder.tvBankCardNum.setText(bankNum.replace(bankNum.substring(4, bankNum.length() - 2), "************"));
            // 设置持卡人姓名
            String name = bankCardEntity.getBankcardName();
            // Keeps only the first character of the holder's name: "AB" becomes "A *", and any
            // other length, such as "ABC", becomes "A * *".
            if (name.length() == 2) {
                holder.tvNameOrAccount.setText(name.replace(name.substring(1), " *"));
            } else {
                holder.tvNameOrAccount.setText(name.replace(name.substring(1), " * *"));
            }
        }
        return convertView;
    }

    /**
     * Replaces the Alipay data and the check mode together; it does not notify the list, so the
     * view redraws only after notifyDataSetChanged is called.
     */
    public void setList(List<GetAlipayListResult.DataEntity> data,boolean isClick) {
        this.alipayList = data;
        this.isClick = isClick;
    }

    /**
     * Bank-card overload; its arguments come in reverse order so it does not clash with the other
     * setList after generic erasure.
     */
    public void setList(boolean isClick,List<GetBankCardListResult.DataEntity> data) {
        this.bankCardList = data;
        this.isClick = isClick;
    }

    // 缓存类，为了缓存定死的控件，提高获取效率
    class ViewHolder {
        TextView tvNameOrAccount, tvBankCardNum;
        ImageView ivIcon, ivCheckBox;
    }
}
