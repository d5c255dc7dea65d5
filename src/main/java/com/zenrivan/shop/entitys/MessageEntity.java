/*
 * Holds one message as eight String fields with plain accessors. The type value picks the layout,
 * and each layout reads whichever of the other fields it needs.
 */
package com.zenrivan.shop.entitys;

/**
 * Message of the message list; type "1"/"2"/"3" selects the layout.
 */
public class MessageEntity {

    /**
     * Compare the type as text, for example "2".equals(getType()), since it is a String and may be
     * null.
     */
    private String type;
    private String content;
    private String cover;
    private String start_time;
    private String end_time;
    private String create_time;
    /**
     * order_id and activity_id are separate fields, so a message may carry either, both or
     * neither, and nothing here ties one of them to a given type.
     */
    private String order_id;
    private String activity_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
