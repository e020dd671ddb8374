package com.ralrarix.motorfans.entity.shorttopic;

import com.ralrarix.motorfans.entity.SimpleResult;

import java.util.List;

/**
 * 关注推荐 列表实体对象
 */
public class ShortTopicPeopleRecEntity extends SimpleResult {
    public List<People> data;
    public long requestTime;//服务器提供的请求接口时间
    public long followTime;//一个topic的第一个关注的用户的时间//搜索全部 传0，显示无限制


    /**
     * followType keeps its default of 2 until client code sets it.
     */
    public static class People {
        public int followId;
        public String signature;
        public String gender;
        public String name;
        public String avatar;
        public String recommendLabel;


        /**
         * 此字段是自己加的
         * 0 未关注 1已关注相互关注 2未关注未相互关注
         * 默认是2 不是相互关注也未关注  //或者不处理的其他
         * 一般来说原则上这个实体类 的默认值就应该设置成2的
         */
        public int followType=2;
    }
}
