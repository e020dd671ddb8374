/*
 * Holds one element of ShortTopicEntity's shortTopicFans list, filled by Gson from the autherName,
 * autherid, image and signature keys. Getters return fields as stored, so the strings may be null
 * and autherid is 0 when its key is absent; setters store values unchecked.
 */
package com.ralrarix.motorfans.modules.home.moment.bean;

import com.google.gson.annotations.SerializedName;

public class TopicFansEntity {

        @SerializedName("autherName")
        private String autherName;
        @SerializedName("autherid")
        private int autherid;
        @SerializedName("image")
        private String image;
        @SerializedName("signature")
        private String signature;

        public String getAutherName() {
            return autherName;
        }

        public void setAutherName(String autherName) {
            this.autherName = autherName;
        }

        public int getAutherid() {
            return autherid;
        }

        public void setAutherid(int autherid) {
            this.autherid = autherid;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

}
