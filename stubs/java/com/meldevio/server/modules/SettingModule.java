// Stand-in for the app's backend: the account screens besides login (user / setting modules) — inviter (tutor)
// by invite code, profile edits, regions, image upload, phone change, real-name check with ID photos, customs
// real names, the withdraw bank card, logout. Behind the stand-in there is no OCR: an ID photo is stored and
// its recognised name and number come back empty, so the user types them.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingModule implements Module {
    /** Uploaded images by file name, served under upload/{name}. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Customers whose old phone passed the SMS check and who may now set a new one. */
    private final Set<String> oldMobileChecked = new HashSet<>();

    @Override
    public void register(Router r) {
        State s = r.state;
        r.post("v1/customer/invite/info", q -> Json.ok(inviteInfo(inviter(s, q))));
        r.post("v1/customer/invite/bind", q -> {
            // At the login's invite step the app has no session yet, only the login answer's customer id and nonce.
            State.Customer session = q.customer(), c = session != null ? session : s.customers.get(q.param("customer_id"));
            if (c == null || session == null && (c.nonce == null || !c.nonce.equals(q.param("nonce")))) throw new Json.Fail(401, "请先登录");
            State.Customer inviter = inviter(s, q);
            if (inviter == c) throw new Json.Fail(400, "不能绑定自己的邀请码");
            c.profile.addProperty("inviter_id", inviter.id);
            c.profile.addProperty("invite_nick_name", inviter.profile.get("nick_name").getAsString());
            c.profile.addProperty("invite_mobile", inviter.mobile);
            JsonObject d = new JsonObject();
            d.addProperty("customer_id", c.id);
            d.addProperty("token", q.header("token"));
            return Json.ok(d);
        });
        r.get("v1/customer/tutor", q -> {
            JsonElement id = q.login().profile.get("inviter_id");
            if (id == null) return Json.ok();
            State.Customer t = s.customers.get(id.getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("headimgurl", t.profile.get("headimgurl").getAsString());
            d.addProperty("nick_name", t.profile.get("nick_name").getAsString());
            d.addProperty("mobile", t.mobile);
            d.addProperty("wechat", "");
            d.addProperty("wechat_qrcode", "");
            d.addProperty("change_tutor_btn", 1);
            return Json.ok(d);
        });

        r.post("1/customer/customer_edit_profile", q -> editProfile(s, q, q.login()));
        r.get("1/helper/region", q -> {
            String parent = q.param("region_id") == null ? "0" : q.param("region_id");
            JsonArray items = new JsonArray();
            for (JsonElement e : s.array("setting/regions")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("parent").getAsString().equals(parent)) continue;
                JsonObject item = new JsonObject();
                item.add("sh_id", o.get("id"));
                item.add("sh_name", o.get("name"));
                items.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("sh_items", items);
            return Json.ok(d);
        });
        r.post("1/helper/upload", q -> {
            q.login();
            JsonObject d = new JsonObject();
            d.addProperty("sh_image_url", save(s, q, "imgfile"));
            d.addProperty("sh_name", q.fileNames.get("imgfile"));
            return Json.ok(d);
        });
        r.get("upload/{name}", q -> {
            byte[] b = uploads.get(q.param("name"));
            if (b == null) throw new Json.Fail(404, "图片不存在");
            return new Router.Raw("image/jpeg", b);
        });

        r.get("3/customer/mobile_change_state", q -> {
            if (!q.login().mobile.equals(q.param("mobile"))) throw new Json.Fail(400, "手机号与当前账号不一致");
            return Json.ok();
        });
        r.post("3/customer/check_old_mobile", q -> {
            State.Customer c = q.login();
            if (!c.mobile.equals(q.param("old_mobile"))) throw new Json.Fail(400, "手机号与当前账号不一致");
            s.checkCode(c.mobile, q.require("captcha", "请输入验证码"));
            s.useCode(c.mobile);
            oldMobileChecked.add(c.id);
            return Json.ok();
        });
        r.post("3/customer/mobile_change", q -> {
            State.Customer c = q.login();
            if (!oldMobileChecked.contains(c.id)) throw new Json.Fail(400, "请先验证原手机号");
            String mobile = q.require("new_mobile", "请输入新手机号");
            if (!mobile.matches("1\\d{10}")) throw new Json.Fail(400, "手机号格式不正确");
            if (s.byMobile(mobile) != null) throw new Json.Fail(400, "该手机号已注册");
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            s.useCode(mobile);
            c.mobile = mobile;
            oldMobileChecked.remove(c.id);
            return Json.ok();
        });
        // The app forgets the session itself; the stand-in keeps no per-session state to drop.
        r.post("v1/customer/logout", q -> Json.ok());

        r.post("v1/customer/ocr", q -> {
            List<JsonObject> photos = q.login().list("id_photos");
            String type = q.require("type", "缺少照片类型");
            if (!type.equals("front") && !type.equals("back")) throw new Json.Fail(400, "照片类型错误");
            JsonObject photo = new JsonObject();
            photo.addProperty("type", type);
            photo.addProperty("image", save(s, q, "image"));
            photos.removeIf(p -> p.get("type").getAsString().equals(type));
            photos.add(photo);
            JsonObject d = photo.deepCopy();
            d.addProperty("real_name", "");
            d.addProperty("identity_card", "");
            return Json.ok(d);
        });
        r.post("v1/customer/real_name", q -> {
            State.Customer c = q.login();
            String name = q.require("real_name", "请输入真实姓名");
            String card = idCard(q);
            if (c.list("id_photos").size() < 2) throw new Json.Fail(400, "请上传身份证正反面照片");
            c.profile.addProperty("idcard_real_name", name);
            c.profile.addProperty("idcard_id_number", card);
            c.profile.addProperty("check_idcard_status", "1");
            c.profile.addProperty("check_idcard_message", "已认证");
            return Json.ok();
        });

        r.get("v1/customer/bank_card", q -> {
            State.Customer c = q.login();
            JsonObject d = new JsonObject();
            d.add("bankcard", c.list("bankcards").isEmpty() ? new JsonObject() : c.list("bankcards").get(0));
            JsonObject withdraw = new JsonObject();
            withdraw.addProperty("rule_url", s.base + "h5/withdraw-rule.html");
            d.add("withdraw", withdraw);
            JsonObject contract = new JsonObject();
            contract.addProperty("is_signed", !c.list("withdraw_contract").isEmpty());
            contract.addProperty("rule_url", s.base + "h5/withdraw-contract.html");
            d.add("withdraw_contract", contract);
            return Json.ok(d);
        });

        r.post("1/customer/customer_cross_border_list", q -> {
            JsonArray infos = new JsonArray();
            for (JsonObject o : q.login().list("cross_border")) infos.add(o);
            JsonObject d = new JsonObject();
            d.add("sh_infos", infos);
            return Json.ok(d);
        });
        r.post("1/customer/customer_cross_border_del", q -> {
            List<JsonObject> list = q.login().list("cross_border");
            JsonObject o = crossBorder(list, q.require("id", "请选择实名信息"));
            list.remove(o);
            if (o.get("is_default").getAsBoolean() && !list.isEmpty()) list.get(0).addProperty("is_default", true);
            return Json.ok();
        });
        r.post("1/customer/set_cross_border_default", q -> {
            List<JsonObject> list = q.login().list("cross_border");
            JsonObject o = crossBorder(list, q.require("id", "请选择实名信息"));
            for (JsonObject e : list) e.addProperty("is_default", e == o);
            return Json.ok();
        });
        r.post("1/customer/cross_border_manage", q -> {
            List<JsonObject> list = q.login().list("cross_border");
            String id = q.param("id");
            JsonObject o = id == null || id.isEmpty() ? new JsonObject() : crossBorder(list, id);
            String name = q.require("real_name", "请输入真实姓名");
            String card = idCard(q);
            String front = q.require("front_image", "请上传身份证正反面照片");
            String back = q.require("back_image", "请上传身份证正反面照片");
            for (JsonObject e : list) {
                if (e != o && e.get("identity_card").getAsString().equals(card)) throw new Json.Fail(400, "该身份证已添加");
            }
            o.addProperty("real_name", name);
            o.addProperty("identity_card", card);
            o.addProperty("front_image", front);
            o.addProperty("back_image", back);
            if (!o.has("customs_clearance_id")) {
                o.addProperty("customs_clearance_id", s.nextId());
                o.addProperty("is_default", false);
                list.add(o);
            }
            if ("1".equals(q.param("is_default")) || list.size() == 1) {
                for (JsonObject e : list) e.addProperty("is_default", e == o);
            }
            return Json.ok();
        });
    }

    /** The customer whose invite code the request names. */
    private static State.Customer inviter(State s, Req q) {
        String code = q.require("invite_code", "请输入邀请码");
        for (State.Customer c : s.customers.values()) {
            if (c.profile.get("invite_code").getAsString().equalsIgnoreCase(code)) return c;
        }
        throw new Json.Fail(404, "邀请码不存在");
    }

    private static JsonObject inviteInfo(State.Customer c) {
        JsonObject d = new JsonObject();
        d.addProperty("invite_id", c.id);
        d.addProperty("invite_code", c.profile.get("invite_code").getAsString());
        d.addProperty("nick_name", c.profile.get("nick_name").getAsString());
        d.addProperty("image", c.profile.get("headimgurl").getAsString());
        d.addProperty("reward_id", "");
        return d;
    }

    /** Applies the fields the request sends, after checking all of them. */
    private static JsonObject editProfile(State s, Req q, State.Customer c) {
        Map<String, String> set = new HashMap<>();
        String nick = q.param("nick_name");
        if (nick != null) {
            if (nick.trim().length() < 2 || nick.trim().length() > 15) throw new Json.Fail(400, "昵称为2-15个字符");
            set.put("nick_name", nick.trim());
        }
        String gender = q.param("gender");
        if (gender != null) {
            if (!gender.matches("[012]")) throw new Json.Fail(400, "性别错误");
            set.put("sex", gender);
        }
        String introduce = q.param("introduce");
        if (introduce != null) {
            if (introduce.trim().length() < 2 || introduce.trim().length() > 20) throw new Json.Fail(400, "个人签名为2-20个字");
            set.put("introduce", introduce.trim());
        }
        String birthday = q.param("birthday");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Json.Fail(400, "日期格式不正确");
            set.put("birthday", birthday);
        }
        if (q.param("headimgurl") != null) set.put("headimgurl", q.require("headimgurl", "请上传头像"));
        if (q.param("area_id") != null) {
            JsonObject province = region(s, q.param("province_id"), "0");
            JsonObject city = region(s, q.param("city_id"), q.param("province_id"));
            JsonObject area = region(s, q.param("area_id"), q.param("city_id"));
            set.put("province_name", province.get("name").getAsString());
            set.put("city_name", city.get("name").getAsString());
            set.put("area_name", area.get("name").getAsString());
        }
        if (set.isEmpty()) throw new Json.Fail(400, "没有要修改的资料");
        for (Map.Entry<String, String> e : set.entrySet()) c.profile.addProperty(e.getKey(), e.getValue());
        return Json.ok();
    }

    /** The region with this id under the given parent, or a code-400 answer. */
    private static JsonObject region(State s, String id, String parent) {
        for (JsonElement e : s.array("setting/regions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) && o.get("parent").getAsString().equals(parent)) return o;
        }
        throw new Json.Fail(400, "请选择正确的地区");
    }

    private static String idCard(Req q) {
        String card = q.require("identity_card", "请输入身份证号").toUpperCase();
        if (!card.matches("\\d{17}[\\dX]")) throw new Json.Fail(400, "身份证号格式不正确");
        return card;
    }

    private static JsonObject crossBorder(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (o.get("customs_clearance_id").getAsString().equals(id)) return o;
        throw new Json.Fail(404, "实名信息不存在");
    }

    /** Stores the uploaded file of the part and returns the URL it is served at. */
    private String save(State s, Req q, String part) {
        byte[] b = q.files.get(part);
        if (b == null || b.length == 0) throw new Json.Fail(400, "请选择图片");
        String name = s.nextId() + ".jpg";
        uploads.put(name, b);
        return s.base + "upload/" + name;
    }
}
