/*
 * Value object that pairs a user id and an integer source type with a JSON string; @Keep marks the
 * class to survive code shrinking.
 */
package com.valrinor.common.bean;

import androidx.annotation.Keep;

@Keep
public class MineData {

    private String user_id;      //用户id
    private String mine_data;     //需要存储的JSON文件
    private int from_type;         //header 1 com/ios 2
    /**
     * Argument order is user id, type, data, which differs from field order; swapping the two
     * string arguments would still compile.
     */
    public MineData(String user_id, int from_type, String mine_data) {
        setUser_id(user_id);
        setFrom_type(from_type);
        setMine_data(mine_data);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMine_data() {
        return mine_data;
    }

    public void setMine_data(String mine_data) {
        this.mine_data = mine_data;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }
}
