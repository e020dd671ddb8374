package com.ralrarix.motorfans.modules.global;

import androidx.databinding.ObservableArrayList;

import com.google.gson.reflect.TypeToken;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.IntegerProvider;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.global.api.CarColor;
import com.ralrarix.motorfans.modules.global.api.Configs;
import com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2;
import com.zenderen.android.http.Result;
import com.zenderen.android.util.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The global settings in memory: the server config (restored from the last fetch that
 * ConfigInitializeService stored, "k_g_c"), the motorcycle colours and the entrance lists that
 * the pages show (live lists: a new fetch updates the pages bound to them).
 */
public interface IConfigsHolder {

    /** The entrance each use-motor type shows as. */
    Map<Integer, EntranceItemVO2.Impl> entranceMapping = Helper.createUseMotorMapping();

    /** The entrance each mine-page type shows as: this version's mine page offers none. */
    Map<Integer, EntranceItemVO2.Impl> entranceMapping_mine = Collections.emptyMap();

    /** The near page's function grid, in the configured order. */
    ObservableArrayList<EntranceItemVO2.Impl> useMotorEntrances = Helper.restoreEntrances("k_g_c_ume", entranceMapping,
            Helper.createDefaultUseMotorEntrance());

    ObservableArrayList<EntranceItemVO2.Impl> userCenterMotorCertifyEntrances = Helper.restoreEntrances("k_g_c_minee",
            entranceMapping_mine, Helper.createDefaultMineEntrance());

    Configs sConfigs = Helper.restoreConfigs();

    CarColorConfigs sCarColorConfigs = new CarColorConfigs();

    /** The colours of motorcycles, from the database and then from the server. */
    final class CarColorConfigs {
        private volatile List<CarColor> carColors = Collections.emptyList();

        public List<CarColor> getCarColors() {
            return carColors;
        }

        public void setCarColors(List<CarColor> carColors) {
            this.carColors = carColors == null ? Collections.<CarColor>emptyList() : new ArrayList<>(carColors);
        }
    }

    final class Helper {
        private Helper() {
        }

        /** Every use-motor entrance, shown, in the app's own order. */
        public static List<Configs.Entrance> createDefaultUseMotorEntrance() {
            List<Configs.Entrance> list = new ArrayList<>();
            for (int type : new int[]{Configs.ENTRANCE_REFUEL, Configs.ENTRANCE_VIOLATION, Configs.ENTRANCE_AGENCY,
                    Configs.ENTRANCE_RESCUE, Configs.ENTRANCE_COLLEGE, Configs.ENTRANCE_MALL, Configs.ENTRANCE_INSURANCE}) {
                list.add(new Configs.Entrance(type, true));
            }
            return list;
        }

        /** The mine page's entrances: none in this version (see entranceMapping_mine). */
        public static List<Configs.Entrance> createDefaultMineEntrance() {
            return new ArrayList<>();
        }

        /**
         * Fills target with the entrances that show, in order: each displayed entrance whose type
         * has a mapping; the others are left out.
         */
        public static void parseEntrance(Map<Integer, EntranceItemVO2.Impl> mapping, List<Configs.Entrance> entrances,
                                         List<EntranceItemVO2.Impl> target) {
            List<EntranceItemVO2.Impl> shown = new ArrayList<>();
            if (entrances != null) {
                for (Configs.Entrance entrance : entrances) {
                    if (entrance == null || !entrance.display) continue;
                    EntranceItemVO2.Impl vo = mapping.get(entrance.type);
                    if (vo != null && !shown.contains(vo)) shown.add(vo);
                }
            }
            target.clear();
            target.addAll(shown);
        }

        static Map<Integer, EntranceItemVO2.Impl> createUseMotorMapping() {
            Map<Integer, EntranceItemVO2.Impl> map = new LinkedHashMap<>();
            put(map, Configs.ENTRANCE_REFUEL, R.drawable.entrance_refuel, "加油优惠");
            put(map, Configs.ENTRANCE_VIOLATION, R.drawable.entrance_violation, "违章查询");
            put(map, Configs.ENTRANCE_AGENCY, R.drawable.entrance_agency, "经销商");
            put(map, Configs.ENTRANCE_RESCUE, R.drawable.entrance_rescue, "维修救援");
            put(map, Configs.ENTRANCE_COLLEGE, R.drawable.entrance_college, "摩托学院");
            put(map, Configs.ENTRANCE_MALL, R.drawable.entrance_mall, "摩托商城");
            put(map, Configs.ENTRANCE_INSURANCE, R.drawable.entrance_insurance, "摩托保险");
            return Collections.unmodifiableMap(map);
        }

        private static void put(Map<Integer, EntranceItemVO2.Impl> map, int type, int icon, String name) {
            map.put(type, new EntranceItemVO2.Impl(type, new IntegerProvider(icon), name));
        }

        /** The list last stored under key (by ConfigInitializeService), else the defaults. */
        static ObservableArrayList<EntranceItemVO2.Impl> restoreEntrances(String key, Map<Integer, EntranceItemVO2.Impl> mapping,
                                                                         List<Configs.Entrance> defaults) {
            List<Configs.Entrance> entrances = defaults;
            try {
                String json = SharePrefrenceUtil.getInstance().read(key, "");
                List<Configs.Entrance> stored = json.isEmpty() ? null
                        : GsonUtil.fromJson(json, new TypeToken<List<Configs.Entrance>>() {
                }.getType());
                if (stored != null) entrances = stored;
            } catch (RuntimeException ignored) {
                // no application yet or an unreadable copy: the defaults
            }
            ObservableArrayList<EntranceItemVO2.Impl> list = new ObservableArrayList<>();
            parseEntrance(mapping, entrances, list);
            return list;
        }

        /** The config of the last fetch (stored as the whole answer under "k_g_c"), else an empty one. */
        static Configs restoreConfigs() {
            Configs configs = new Configs();
            try {
                String json = SharePrefrenceUtil.getInstance().read("k_g_c", "");
                if (!json.isEmpty()) {
                    Result<String> result = GsonUtil.fromJson(json, new TypeToken<Result<String>>() {
                    }.getType());
                    if (result != null && result.value != null && !result.value.isEmpty()) {
                        configs.copy(GsonUtil.fromJson(result.value, Configs.Conf.class));
                    }
                }
            } catch (RuntimeException ignored) {
                // no application yet or an unreadable copy: an empty config
            }
            return configs;
        }
    }
}
