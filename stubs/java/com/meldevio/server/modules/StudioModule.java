// Stand-in for the app's backend: live rooms (watch, products, viewers, reminders, replay, share) and the
// streamer's open / close of a stream. Rooms are /server/studio/rooms.json; live_status ("1" preview, "0" live,
// "2" ended), viewers and the watchers change in memory; a customer's reminders are the list "live_reminders".
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StudioModule implements Module {
    /** The code the live screens read as "this room is gone" (they show its message in place of the room). */
    private static final int ROOM_GONE = 20000;
    private static final long MINUTE = 60_000L;
    private final long started = System.currentTimeMillis();

    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/live/room/detail", q -> {
            State.Customer c = q.login();
            JsonObject room = room(s, q);
            if (!room.has("watchers")) room.add("watchers", new JsonArray());
            if ("0".equals(str(room, "live_status")) && !room.getAsJsonArray("watchers").contains(new JsonPrimitive(c.id))) {
                room.getAsJsonArray("watchers").add(c.id);
                room.addProperty("viewers", room.get("viewers").getAsInt() + 1);
            }
            JsonObject info = roomInfo(s, room);
            JsonObject im = new JsonObject();
            im.addProperty("im_group_id", "live-" + str(room, "id"));
            im.addProperty("im_group_name", str(room, "title"));
            im.addProperty("im_user_id", c.id);
            im.addProperty("im_user_sig", "usersig-" + c.id);
            info.add("im_user_info", im);
            info.addProperty("live_reserve_status", reminder(c, str(room, "id")) != null);
            info.addProperty("push_url", streamer(c, room) ? "rtmp://" + hostOf(s) + "/live/" + str(room, "id") : "");
            JsonObject d = new JsonObject();
            d.addProperty("is_streamer", streamer(c, room));
            d.add("room_info", info);
            d.add("streamer_info", person(s, room));
            JsonObject user = new JsonObject();
            user.addProperty("customer_id", c.id);
            user.add("nick_name", c.profile.get("nick_name"));
            d.add("user_info", user);
            return Json.ok(d);
        });
        r.get("v1/live/room/product_list", q -> {
            JsonObject room = room(s, q);
            int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
            JsonArray ids = room.getAsJsonArray("product_ids"), list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
                JsonObject p = s.productCard(ids.get(i).getAsString()), o = new JsonObject();
                for (String k : new String[]{"product_id", "price", "market_price", "image", "product_tags", "stock"}) o.add(k, p.get(k));
                o.add("title", p.get("name"));
                list.add(o);
            }
            JsonObject extra = new JsonObject();
            extra.add("live_room_id", room.get("id"));
            JsonObject d = new JsonObject();
            d.add("room_id", room.get("id"));
            d.add("extra_params", extra);
            d.add("product_list", list);
            return Json.ok(d);
        });
        r.get("v1/live/statistic/studio_data", q -> {
            JsonObject room = room(s, q), stat = new JsonObject(), d = new JsonObject();
            stat.addProperty("playback_num", room.get("viewers").getAsString());
            stat.add("views_number", room.get("viewers"));
            d.add("room_id", room.get("id"));
            d.add("statistic_data", stat);
            return Json.ok(d);
        });
        r.post("v1/live/reminder/reserve", q -> {
            State.Customer c = q.login();
            JsonObject room = room(s, q);
            if (!"1".equals(str(room, "live_status"))) throw new Json.Fail(400, "直播已开始，无需预约");
            if (reminder(c, str(room, "id")) != null) throw new Json.Fail(400, "您已预约过该直播");
            JsonObject rem = new JsonObject();
            rem.add("room_id", room.get("id"));
            c.list("live_reminders").add(rem);
            JsonObject o = Json.ok(rem);
            o.addProperty("msg", "预约成功，开播前将提醒您");
            return o;
        });
        r.get("v1/live/room/play_back/detail", q -> {
            State.Customer c = q.login();
            JsonObject room = room(s, q);
            if (!room.has("playback_video_url")) throw new Json.Fail(ROOM_GONE, "该直播暂无回放");
            JsonObject info = roomInfo(s, room);
            info.add("playback_video_url", room.get("playback_video_url"));
            info.addProperty("playback_num_tip", room.get("viewers").getAsString() + "人看过");
            JsonObject d = new JsonObject();
            d.addProperty("is_streamer", streamer(c, room));
            d.add("room_info", info);
            d.add("streamer_info", person(s, room));
            return Json.ok(d);
        });
        r.post("v1/live/room/share", q -> {
            State.Customer c = q.login();
            JsonObject room = room(s, q), share = new JsonObject(), inviter = new JsonObject(), info = new JsonObject(), d = new JsonObject();
            String url = s.base + "h5/live-" + str(room, "id") + "?inviter=" + c.id;
            inviter.add("nick_name", c.profile.get("nick_name"));
            inviter.add("headimgurl", c.profile.get("headimgurl"));
            share.add("title", room.get("title"));
            share.addProperty("subtitle", "邀请你来看直播");
            share.addProperty("url", url);
            share.addProperty("inviter_desc", c.profile.get("nick_name").getAsString() + "邀请你观看「" + str(room, "title") + "」");
            share.addProperty("mini_program_image", s.base + "img/live-qr-" + str(room, "id") + ".png");
            share.addProperty("mini_program_share_content", str(room, "title") + " " + url);
            share.add("inviter", inviter);
            info.add("title", room.get("title"));
            info.addProperty("cover_image", s.base + "img/live-" + str(room, "id") + ".png");
            info.addProperty("live_status", room.get("live_status").getAsInt());
            info.add("streamer_info", person(s, room));
            d.add("share_info", share);
            d.add("room_info", info);
            return Json.ok(d);
        });
        r.post("v1/live/streamer/open/live/stream", q -> {
            JsonObject room = ownRoom(s, q);
            if ("2".equals(str(room, "live_status"))) throw new Json.Fail(400, "直播已结束");
            room.addProperty("live_status", "0");
            room.addProperty("opened_at", System.currentTimeMillis());
            return Json.ok();
        });
        r.post("v1/live/streamer/close/live/stream", q -> {
            JsonObject room = ownRoom(s, q);
            if (!"0".equals(str(room, "live_status"))) throw new Json.Fail(400, "直播未开始");
            long secs = (System.currentTimeMillis() - room.get("opened_at").getAsLong()) / 1000;
            room.addProperty("live_status", "2");
            room.addProperty("live_duration", String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
            room.addProperty("playback_video_url", s.base + "video/live-" + str(room, "id") + ".mp4");
            JsonObject d = new JsonObject();
            d.add("live_duration", room.get("live_duration"));
            d.addProperty("playback_num", room.get("viewers").getAsString());
            return Json.ok(d);
        });
    }

    private static JsonObject room(State s, Req q) {
        String id = q.require("room_id", "直播间不存在");
        for (JsonElement e : s.array("studio/rooms")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Json.Fail(ROOM_GONE, "该直播间不存在");
    }

    /** The room of the request, which the logged-in customer must stream in. */
    private static JsonObject ownRoom(State s, Req q) {
        State.Customer c = q.login();
        JsonObject room = room(s, q);
        if (!streamer(c, room)) throw new Json.Fail(403, "您不是该直播间的主播");
        return room;
    }

    private JsonObject roomInfo(State s, JsonObject room) {
        String status = str(room, "live_status");
        long start = started + room.get("start_offset_min").getAsLong() * MINUTE;
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "show_im_info", "screen_mode", "live_status"}) o.add(k, room.get(k));
        o.addProperty("customer_id", s.byMobile(str(room, "streamer_mobile")) == null ? "" : s.byMobile(str(room, "streamer_mobile")).id);
        o.addProperty("cover_image", s.base + "img/live-" + str(room, "id") + ".png");
        o.addProperty("background_img", s.base + "img/live-bg-" + str(room, "id") + ".png");
        o.addProperty("start_at", f.format(new Date(start)));
        o.addProperty("end_at", f.format(new Date(start + room.get("hours").getAsLong() * 60 * MINUTE)));
        o.addProperty("start_at_timestamp", String.valueOf(Math.max(0, (start - System.currentTimeMillis()) / 1000)));
        o.addProperty("end_at_timestamp", String.valueOf((start + room.get("hours").getAsLong() * 60 * MINUTE) / 1000));
        o.addProperty("live_status_tip", "0".equals(status) ? "直播中" : "1".equals(status) ? "直播预告" : "本场直播已结束");
        o.addProperty("playback_num", room.get("viewers").getAsString());
        o.addProperty("pull_url", "0".equals(status) ? "rtmp://" + hostOf(s) + "/live/" + str(room, "id") : "");
        return o;
    }

    private static JsonObject person(State s, JsonObject room) {
        JsonObject o = new JsonObject();
        State.Customer c = s.byMobile(str(room, "streamer_mobile"));
        o.addProperty("customer_id", c == null ? "" : c.id);
        o.add("nick_name", room.get("streamer_name"));
        o.addProperty("headimgurl", s.base + "img/streamer-" + str(room, "streamer_mobile") + ".png");
        return o;
    }

    private static boolean streamer(State.Customer c, JsonObject room) {
        return c.mobile.equals(str(room, "streamer_mobile"));
    }

    private static JsonObject reminder(State.Customer c, String roomId) {
        for (JsonObject o : c.list("live_reminders")) if (roomId.equals(str(o, "room_id"))) return o;
        return null;
    }

    private static String hostOf(State s) {
        return s.base.replaceAll("^https?://|/$", "");
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }
}
