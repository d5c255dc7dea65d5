/*
 * Renders a balance page as a multi-type list. Type 1 items show the balance split into integer
 * and decimal parts, with a recharge button. Type 2 items show a transaction's description, time
 * and signed amount. Each entity's item type must be 1 or 2, matching the layouts registered in
 * the constructor. setmContext must be called first, because the recharge button launches
 * RechargeActivity from that context.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.MoneyEntity;
import com.zenrivan.shop.main.tab5.activity.RechargeActivity;

import java.util.List;

public class MyBalanceAdapter extends BaseMultiItemQuickAdapter<MoneyEntity, BaseViewHolder> {
    Context mContext;

    public void setmContext(Context context) {
        mContext = context;
    }


    public MyBalanceAdapter(List<MoneyEntity> data) {
        super(data);
        addItemType(1, R.layout.item_mybalance_top);
        addItemType(2, R.layout.item_goldcoin_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MoneyEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                String balance = item.getMoney();
                // The dot is escaped because split takes a regex. E.g. "128.50" gives "128" and
                // ".50". A plain "128" fills only the integer part and leaves the decimal view
                // unchanged.
                String[] balances = balance.split("\\.");
                if (balances.length > 0)
                    helper.setText(R.id.tvInteger, balances[0]);
                if (balances.length > 1)
                    helper.setText(R.id.tvDecimal, "." + balances[1]);

                helper.getView(R.id.toAddMoney).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                    }
                });


                break;
            case 2:
                helper.setText(R.id.tvTitle, item.getDesc());
                helper.setText(R.id.tvTime, item.getCreate_time());
                helper.setText(R.id.tvMoney, item.getMoney());
                // parseFloat throws NumberFormatException for a non-numeric amount. A negative
                // amount such as -5.00 shows black; zero or positive shows red.
                float money = Float.parseFloat(item.getMoney());
                if (money < 0) {
                    helper.setTextColor(R.id.tvMoney, Color.parseColor("#000000"));
                } else {
                    helper.setTextColor(R.id.tvMoney, Color.parseColor("#ff2f36"));
                }




                break;
        }
    }

}
