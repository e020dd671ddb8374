// Stand-in for the YouZan SDK's page cache settings (com.youzan.spiderman.html), which no package
// registry serves: whether shop pages are cached and for how long (ms).
package com.youzan.spiderman.html;

public final class HtmlCacheStrategy {
    private final boolean htmlCacheEnable;
    private final long htmlCacheValidTime;

    private HtmlCacheStrategy(Builder builder) {
        this.htmlCacheEnable = builder.enable;
        this.htmlCacheValidTime = builder.validTime;
    }

    public boolean isHtmlCacheEnable() {
        return htmlCacheEnable;
    }

    public long getHtmlCacheValidTime() {
        return htmlCacheValidTime;
    }

    public static final class Builder {
        private boolean enable;
        private long validTime;

        public Builder htmlCacheValidTime(long ms) {
            this.validTime = ms;
            return this;
        }

        public Builder htmlCacheEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public HtmlCacheStrategy build() {
            return new HtmlCacheStrategy(this);
        }
    }
}
