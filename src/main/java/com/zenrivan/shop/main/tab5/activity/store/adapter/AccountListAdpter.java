/*
 * Binds withdrawal account entries into list rows. The account type given at construction decides
 * which number each row shows. The edit and delete buttons pass the entry's id back to the hosting
 * account-list screen. setmContext must receive that screen before any button is tapped, because
 * the click handlers cast the stored context to it.
 */
package com.zenrivan.shop.main.tab5.activity.store.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.main.tab5.activity.store.AccountListActivity;

import java.util.List;

public class AccountListAdpter extends BaseQuickAdapter<WithdrawalAccountEntity, BaseViewHolder> {
    Context mContext;
    /**
     * Type "1" shows the account field and "2" shows the bank card field. Any other value leaves
     * both text views as the layout or a recycled row left them.
     */
    String mAccountType="";
    public  void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";


    public AccountListAdpter(List<WithdrawalAccountEntity> data,String accountType) {
        super(R.layout.item_account_list, data);
        mAccountType = accountType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithdrawalAccountEntity item) {
        if(mAccountType.equals("1")){
            helper.setText(R.id.tvNAme,item.getName());
            helper.setText(R.id.tvNumber,item.getAccount());
        }
        if(mAccountType.equals("2")){
            helper.setText(R.id.tvNAme,item.getName());
            helper.setText(R.id.tvNumber,item.getBank_card());
        }


        helper.setOnClickListener(R.id.btnEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AccountListActivity)mContext).edit(item.getId());
            }
        });

        helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AccountListActivity)mContext).delete(item.getId());
            }
        });


    }
}
