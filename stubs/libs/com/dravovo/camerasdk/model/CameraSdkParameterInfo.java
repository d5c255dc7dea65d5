package com.dravovo.camerasdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the camera SDK's parameter model (a local module of the original project, not in
 * the source): what the photo picker is asked for and the pictures it returns, passed in a
 * Bundle under {@link #EXTRA_PARAMETER}.
 */
public class CameraSdkParameterInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String EXTRA_PARAMETER = "extra_camerasdk_parameter";

    private boolean single_mode = false;
    private boolean show_camera = true;
    private int max_image = 9;
    private boolean croper_image = false;
    private boolean filter_image = false;
    private int position = 0;
    private ArrayList<String> image_list = new ArrayList<>();

    public boolean isSingle_mode() {
        return single_mode;
    }

    public void setSingle_mode(boolean single_mode) {
        this.single_mode = single_mode;
    }

    public void setShow_camera(boolean show_camera) {
        this.show_camera = show_camera;
    }

    public int getMax_image() {
        return max_image;
    }

    public void setMax_image(int max_image) {
        this.max_image = max_image;
    }

    public void setCroper_image(boolean croper_image) {
        this.croper_image = croper_image;
    }

    public void setFilter_image(boolean filter_image) {
        this.filter_image = filter_image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The picked pictures; never null, and changes to it are kept. */
    public ArrayList<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(ArrayList<String> image_list) {
        this.image_list = image_list == null ? new ArrayList<String>() : image_list;
    }
}
