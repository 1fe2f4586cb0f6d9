/*
 * Carries everything needed to save one design as mostly public string fields, a background Bitmap
 * and a product count, and can travel between Android components as a Parcelable. The full
 * constructor stamps a task number from the clock and the current user id, and turns the tag id
 * list and the tag objects into JSON text, which getTagIds decodes back. writeToParcel and the
 * Parcel constructor move the same 23 fields in the same order, and CREATOR is the entry point
 * Android uses to rebuild an instance. Because the fields are public, callers may also fill them
 * directly and bypass the setters.
 */
package com.valrinor.common.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.valrinor.common.utils.JsonTools;
import com.valrinor.common.utils.UserHandler;
import com.valrinor.nativedata.HashTagData;

import java.util.Arrays;
import java.util.List;

public class SaveDesign implements Parcelable {

    public String task_num;                // 任务编号

    public String user_id;            // 用户id

    public String design_exist_id;    // 要修改的design的id

    public String design_name;        // 名称

    public String design_description; // 描述

    public String room_type;           // 房间id，h1 h2 h3

    public String screen_shot;        // 截屏 base64字符串  如果修改时为空，则用原来的截屏

    public String is_publish;         // 是否发表   true 发表,   false 未发表(草稿)

    public String parent_ada_Id;      // 原设计作品id

    public String quality;           // 质量               ULTRA_HIGH,HIGH,NORMAL,LOW,ULTRA_LOW

    public String hotspots_json;      // 热点               字符串

    public String bg_path;            // 原图的网络地址     URL (modified_room)

    public String design_json;        // 设计的JSON数据

    public String tag_ids;            // 设计的tag         Json数组

    public String tag_array;          // tag                [{tag_id: '3', tag_name: '...'}] Json数组

    public String mask_url;           // mask的网络地址    URL (final)

    public String product_list;       // 商品型号列表      选填 null String(productlist)

    public Bitmap bg;                 // 背景图片

    public String origin_url;         // 原背景地址        Url (initial)

    /**
     * strBg and strCover have no accessors and no constructor sets them; they are only assigned
     * directly or restored from a Parcel.
     */
    public String strBg;

    public String strCover;

    /**
     * getProductNum returns this same value.
     */
    public int productModleSize;

    /**
     * Separate from mask_url: the full constructor fills maskUrl, while getMask_url reads
     * mask_url, which only direct assignment or a Parcel fills.
     */
    public String maskUrl;

    public String getTask_num() {
        return task_num;
    }

    public void setTask_num(String task_num) {
        this.task_num = task_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDesign_exist_id() {
        return design_exist_id;
    }

    public void setDesign_exist_id(String design_exist_id) {
        this.design_exist_id = design_exist_id;
    }

    public String getDesign_name() {
        return design_name;
    }

    public void setDesign_name(String design_name) {
        this.design_name = design_name;
    }

    public String getDesign_description() {
        return design_description;
    }

    public void setDesign_description(String design_description) {
        this.design_description = design_description;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getScreen_shot() {
        return screen_shot;
    }

    public void setScreen_shot(String screen_shot) {
        this.screen_shot = screen_shot;
    }

    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
        this.is_publish = is_publish;
    }

    public String getParent_ada_Id() {
        return parent_ada_Id;
    }

    public void setParent_ada_Id(String parent_ada_Id) {
        this.parent_ada_Id = parent_ada_Id;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setHotspots_json(String hotspots_json) {
        this.hotspots_json = hotspots_json;
    }

    public String getBg_path() {
        return bg_path;
    }

    public void setBg_path(String bg_path) {
        this.bg_path = bg_path;
    }

    public String getDesign_json() {
        return design_json;
    }

    public void setDesign_json(String design_json) {
        this.design_json = design_json;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public void setTag_array(String tag_array) {
        this.tag_array = tag_array;
    }

    public String getMask_url() {
        return mask_url;
    }

    public void setProduct_list(String product_list) {
        this.product_list = product_list;
    }

    public void setBg(Bitmap bg) {
        this.bg = bg;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public void setMaskUrl(String maskUrl) {
        this.maskUrl = maskUrl;
    }

    public int getProductModleSize() {
        return productModleSize;
    }

    public void setProductModleSize(int productModleSize) {
        this.productModleSize = productModleSize;
    }

    /**
     * Decodes tag_ids back into integers, so a tag_ids of "[3,7]" gives [3, 7]. A null result from
     * JsonTools.toObj is passed on as null, not as an empty list, and Arrays.asList gives a
     * fixed-size list whose add and remove throw UnsupportedOperationException.
     */
    public List<Integer> getTagIds(){
        Integer[] integers = JsonTools.toObj(getTag_ids(), Integer[].class);
        return integers!=null?Arrays.asList(integers):null;
    }

    /**
     * Leaves every field null or 0; unlike the full constructor it stamps no task number or user
     * id.
     */
    public SaveDesign() {
    }

    /**
     * Fields are set from the arguments except task_num and user_id, which come from the clock and
     * UserHandler at call time; screen_shot, bg_path, mask_url, strBg and strCover stay null.
     */
    public SaveDesign(String design_exist_id, String design_name, String design_description, String room_type,
                      String is_publish, String parent_ada_Id, String quality, String hotspots_json, Bitmap bg,
                      String design_json, List<Integer> tagIds, HashTagData[] tags, Bitmap mask, String product_list,
                      Bitmap bglayer, String origin_url, int productModleSize, String maskUrl) {
        // getTaskNum is final, so calling it from this constructor cannot dispatch to a subclass
        // override that would run before the subclass fields exist.
        setTask_num(getTaskNum());
        setUser_id(UserHandler.getUserId());
        setDesign_exist_id(design_exist_id);
        setDesign_name(design_name);
        setDesign_description(design_description);
        setRoom_type(room_type);
        setIs_publish(is_publish);
        setParent_ada_Id(parent_ada_Id);
        setQuality(quality);
        setHotspots_json(hotspots_json);
        setDesign_json(design_json);
        // The tag list and tag array become JSON text now, so later changes to them do not reach
        // this object; getTagIds reverses the first.
        setTag_ids(JsonTools.toJson(tagIds));
        setTag_array(JsonTools.toJson(tags));
        setMaskUrl(maskUrl);
        setProduct_list(product_list);
        // The Bitmap is stored by reference, not copied.
        setBg(bg);
        setOrigin_url(origin_url);
        setProductModleSize(productModleSize);
    }

    /**
     * The prefix plus milliseconds since the epoch: at 1234 ms it gives "save_design1234". Two
     * calls in the same millisecond yield the same number.
     */
    public final String getTaskNum(){
        return "save_design" + System.currentTimeMillis();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getProductNum() {
        return getProductModleSize();
    }

    /**
     * Parcels are read by position, so this write order and the reads in the Parcel constructor
     * must match field for field; a new field must be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_num);
        dest.writeString(this.user_id);
        dest.writeString(this.design_exist_id);
        dest.writeString(this.design_name);
        dest.writeString(this.design_description);
        dest.writeString(this.room_type);
        dest.writeString(this.screen_shot);
        dest.writeString(this.is_publish);
        dest.writeString(this.parent_ada_Id);
        dest.writeString(this.quality);
        dest.writeString(this.hotspots_json);
        dest.writeString(this.bg_path);
        dest.writeString(this.design_json);
        dest.writeString(this.tag_ids);
        dest.writeString(this.tag_array);
        dest.writeString(this.mask_url);
        dest.writeString(this.product_list);
        // writeParcelable also accepts null, which readParcelable returns as null.
        dest.writeParcelable(this.bg, flags);
        dest.writeString(this.origin_url);
        dest.writeString(this.strBg);
        dest.writeString(this.strCover);
        dest.writeString(this.maskUrl);
        dest.writeInt(this.productModleSize);
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them; any mismatch shifts every
     * later value.
     */
    public SaveDesign(Parcel in) {
        this.task_num = in.readString();
        this.user_id = in.readString();
        this.design_exist_id = in.readString();
        this.design_name = in.readString();
        this.design_description = in.readString();
        this.room_type = in.readString();
        this.screen_shot = in.readString();
        this.is_publish = in.readString();
        this.parent_ada_Id = in.readString();
        this.quality = in.readString();
        this.hotspots_json = in.readString();
        this.bg_path = in.readString();
        this.design_json = in.readString();
        this.tag_ids = in.readString();
        this.tag_array = in.readString();
        this.mask_url = in.readString();
        this.product_list = in.readString();
        // The Bitmap class loader lets readParcelable find Bitmap's CREATOR.
        this.bg = in.readParcelable(Bitmap.class.getClassLoader());
        this.origin_url = in.readString();
        this.strBg = in.readString();
        this.strCover = in.readString();
        this.maskUrl = in.readString();
        this.productModleSize = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<SaveDesign> CREATOR = new Parcelable.Creator<SaveDesign>() {
        @Override
        public SaveDesign createFromParcel(Parcel source) {
            return new SaveDesign(source);
        }

        @Override
        public SaveDesign[] newArray(int size) {
            return new SaveDesign[size];
        }
    };
}
