/*
 * Describes one tab: its name, how it navigates (jump_type) and where to (jump_target), plus
 * display-window, ordering and admin metadata. jump_type is the only int field, meant to hold
 * TYPE_NATIVE or TYPE_WEB. jump_target holds TARGET_JX or TARGET_GZ for native tabs, or a link for
 * web tabs. Every other field is a String passed through its accessor unchanged.
 */
package com.meltaria.basekit.entity.home;

public class HomeTabData {
    private int jump_type;//tab跳转类型 1-原生页面 2-h5
    private String display_period_type;
    /**
     * The type constants are ints while the target constants are Strings, because jump_target is a
     * String; TARGET_JX is "1", not the int 1.
     */
    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_WEB = 2;
    public static final String TARGET_JX = "1";
    public static final String TARGET_GZ = "2";
    private String id;
    private String name;//tab标题
    /**
     * 跳转目标：
     * jump_type = 1(原生页面) jump_target值：1-精选；2-关注
     * jump_type = 2(h5) jump_target值：跳转链接
     */
    private String jump_target;
    /**
     * sort, is_default and need_login are Strings. Comparing sort values as text puts "10" before
     * "9", so numeric ordering needs parsing first.
     */
    private String sort;
    private String is_default;

    private String subscript;
    private String update_time;
    private String add_admin;
    private String display_start_time;
    private String display_end_time;
    private String title;
    private String create_time;
    private String remark;
    private String need_login;


    public String getAdd_admin() {
        return add_admin;
    }

    /**
     * Returns Object although the field and setter use String, so callers must cast or call
     * toString to get text.
     */
    public Object getCreate_time() {
        return create_time;
    }

    public String getDisplay_end_time() {
        return display_end_time;
    }

    public String getDisplay_period_type() {
        return display_period_type;
    }

    public String getDisplay_start_time() {
        return display_start_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getJump_target() {
        return jump_target;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public String getNeed_login() {
        return need_login;
    }

    public String getRemark() {
        return remark;
    }

    public String getSort() {
        return sort;
    }

    public String getSubscript() {
        return subscript;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAdd_admin(String add_admin) {
        this.add_admin = add_admin;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDisplay_end_time(String display_end_time) {
        this.display_end_time = display_end_time;
    }

    public void setDisplay_period_type(String display_period_type) {
        this.display_period_type = display_period_type;
    }

    public void setDisplay_start_time(String display_start_time) {
        this.display_start_time = display_start_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setJump_target(String jump_target) {
        this.jump_target = jump_target;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Leaves every field at its default, so jump_type is 0 and matches neither TYPE_NATIVE nor
     * TYPE_WEB until set.
     */
    public HomeTabData() {
    }

    /**
     * Sets only the three routing fields. For example, new HomeTabData("X", TYPE_NATIVE,
     * TARGET_GZ) gives a native tab with target "2" and null id, sort and display times.
     */
    public HomeTabData(String name, int jump_type, String jump_target) {
        this.name = name;
        this.jump_type = jump_type;
        this.jump_target = jump_target;
    }
}
