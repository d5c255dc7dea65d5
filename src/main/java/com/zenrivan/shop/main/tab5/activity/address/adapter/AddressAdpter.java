/*
 * Binds each AddressEntity to an item_address row for a list adapter. It copies the name, phone,
 * idcard, city_area and address text into the row, and shows a disabled radio button that is
 * checked for the default address. Edit and delete taps go back to the hosting activity that was
 * set through setmContext.
 */
package com.zenrivan.shop.main.tab5.activity.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;

import java.util.List;

public class AddressAdpter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public int OrderStatus = 0 ;
    Context mContext;
    String imageUrl2 = "";
    public AddressAdpter(List<AddressEntity> data) {
        super(R.layout.item_address, data);
    }

    /**
     * Must be called with an AddressListActivity before any edit or delete tap. The click handlers
     * cast mContext to that type when they fire, not when they are bound.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item ) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.idcard, item.getIdcard());
        helper.setText(R.id.city_area, item.getCity_area());
        helper.setText(R.id.address, item.getAddress());

        (( RadioButton)helper.getView(R.id.choose)).setEnabled(false);

        // The button is checked only when is_default is exactly "Y". Null or any other value
        // leaves it unchecked. The explicit false matters because row views are recycled and could
        // still show an earlier row's state.
        if(item.getIs_default() != null){
            (( RadioButton)helper.getView(R.id.choose)).setChecked(item.getIs_default().equals("Y"));
        }else{
            (( RadioButton)helper.getView(R.id.choose)).setChecked(false);
        }

        // Each bind makes new listeners that capture this row's item. A reused view therefore
        // edits or deletes the entity it currently shows.
        helper.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddressListActivity)mContext).edit(item);
            }
        });
        helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddressListActivity)mContext).delete(item);
            }
        });
    }

}
