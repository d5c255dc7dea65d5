package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the brand calendar: a day header or one activity.
 */
public class LeftMenuSectionEntity extends SectionEntity<ActivityBrandListEntity.ActivityBrandList> {

    /**
     * A header row carries only the day text and no activity.
     */
    public LeftMenuSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * An activity row is never a header.
     */
    public LeftMenuSectionEntity(ActivityBrandListEntity.ActivityBrandList t) {
        super(t);
    }
}
