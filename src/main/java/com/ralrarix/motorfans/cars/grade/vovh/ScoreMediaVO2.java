package com.ralrarix.motorfans.cars.grade.vovh;

/**
 * A picture picked for a score or an invoice (the row ScoreMediaVH2 shows): its local path or url.
 */
public interface ScoreMediaVO2 {

    String getUrl();

    final class Impl implements ScoreMediaVO2 {
        private final String url;

        private Impl(String url) {
            this.url = url;
        }

        public static Impl createImage(String url) {
            return new Impl(url);
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
