package com.ralrarix.motorfans.modules.carbarn.compare;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.entity.base.BrandEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How the motor chooser runs, step by step: the brand list (BrandChooseActivity), then a brand's
 * models (MotorModelChooseActivity), then a model's styles (ChoosePatternActivity). A step that is
 * not enabled ends the choice with what was chosen so far.
 */
public class MotorChooseConfig implements Serializable {

    @NonNull
    private final BrandChooseConfig brandConfig;
    @NonNull
    private final ModelChooseConfig modelConfig;
    @NonNull
    private final PatternChooseConfig patternConfig;

    public MotorChooseConfig(@Nullable BrandChooseConfig brandConfig, @Nullable ModelChooseConfig modelConfig,
                             @Nullable PatternChooseConfig patternConfig) {
        this.brandConfig = brandConfig == null ? BrandChooseConfig.newBuilder().build() : brandConfig;
        this.modelConfig = modelConfig == null ? ModelChooseConfig.newBuilder().build() : modelConfig;
        this.patternConfig = patternConfig == null ? PatternChooseConfig.newBuilder().build() : patternConfig;
    }

    @NonNull
    public BrandChooseConfig getBrandConfig() {
        return brandConfig;
    }

    @NonNull
    public ModelChooseConfig getModelConfig() {
        return modelConfig;
    }

    @NonNull
    public PatternChooseConfig getPatternConfig() {
        return patternConfig;
    }

    /** The brand step. */
    public static class BrandChooseConfig implements Serializable {
        /** The action the result intent carries (null: none). */
        public String action;
        /** A number the opener gets back in the result intent ("extra_int_foo"). */
        public int foo;
        /** Whether the brand list closes when a later step is left without a choice. */
        public boolean finishOnCancel;
        public boolean enable = true;
        /** Whether the list starts with the "all brands" row (a brand id of -1). */
        public boolean enableAll;
        /** Whether a brand that is not listed can be typed in. */
        public boolean enableManual;
        /** Whether the list starts with the "no brand limit" row (an OK result with no motor). */
        public boolean unlimited;
        /** Brands shown first, in a section of their own (e.g. the recommended brands). */
        public ArrayList<BrandEntity> brandsList;
        /** The page the chooser was opened from. */
        public String from;
        /** Whether the search box is left out. */
        public boolean notEnableSearchEdit;
        /** The dealer whose brands alone are listed (with shopBrandsList). */
        public String shopId;
        /** The dealer's brands: when given, only these are listed. */
        public ArrayList<BrandInfo> shopBrandsList;
        /** Whether a missing brand or model can be reported (the feedback link under the brands). */
        public boolean enableReport;
        /** Whether the choice is for a price request (the pages' titles say so). */
        public boolean askPrice;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final BrandChooseConfig config = new BrandChooseConfig();

            public Builder withAction(@Nullable String action) {
                config.action = action;
                return this;
            }

            public Builder withFoo(int foo) {
                config.foo = foo;
                return this;
            }

            public Builder withFinishOnCancel(boolean finishOnCancel) {
                config.finishOnCancel = finishOnCancel;
                return this;
            }

            public Builder withEnable(boolean enable) {
                config.enable = enable;
                return this;
            }

            public Builder withEnableAll(boolean enableAll) {
                config.enableAll = enableAll;
                return this;
            }

            public Builder withEnableManual(boolean enableManual) {
                config.enableManual = enableManual;
                return this;
            }

            public Builder withUnlimited(boolean unlimited) {
                config.unlimited = unlimited;
                return this;
            }

            public Builder withBrandsList(@Nullable ArrayList<BrandEntity> brandsList) {
                config.brandsList = brandsList;
                return this;
            }

            public Builder withFrom(@Nullable String from) {
                config.from = from;
                return this;
            }

            public Builder withNotEnableSearchEdit(boolean notEnableSearchEdit) {
                config.notEnableSearchEdit = notEnableSearchEdit;
                return this;
            }

            public Builder withShopId(@Nullable String shopId) {
                config.shopId = shopId;
                return this;
            }

            public Builder withShopBrandsList(@Nullable ArrayList<BrandInfo> shopBrandsList) {
                config.shopBrandsList = shopBrandsList;
                return this;
            }

            public Builder withEnableReport(boolean enableReport) {
                config.enableReport = enableReport;
                return this;
            }

            public Builder withAskPrice(boolean askPrice) {
                config.askPrice = askPrice;
                return this;
            }

            public BrandChooseConfig build() {
                return config;
            }
        }
    }

    /** The model step. */
    public static class ModelChooseConfig implements Serializable {
        public boolean enable = true;
        /** Whether the on-sale / all switch is shown above the models. */
        public boolean enableFilter;
        /** Whether the list starts with the "all models" row (the brand alone is chosen). */
        public boolean enableAll;
        /** Whether the models can be searched by name. */
        public boolean modelSearch;
        /** Whether the first row reads "no model limit" (the brand alone is chosen). */
        public boolean unLimit;
        /** Whether models no longer sold are listed. */
        public boolean supportStopSale = true;
        /** The search box's hint. */
        public String modelSearchStr;
        /** Whether the choice is for a price request. */
        public boolean askPrice;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ModelChooseConfig config = new ModelChooseConfig();

            public Builder withEnable(boolean enable) {
                config.enable = enable;
                return this;
            }

            public Builder withEnableFilter(boolean enableFilter) {
                config.enableFilter = enableFilter;
                return this;
            }

            public Builder withEnableAll(boolean enableAll) {
                config.enableAll = enableAll;
                return this;
            }

            public Builder withModelSearch(boolean modelSearch) {
                config.modelSearch = modelSearch;
                return this;
            }

            public Builder withUnLimit(boolean unLimit) {
                config.unLimit = unLimit;
                return this;
            }

            public Builder withSupportStopSale(boolean supportStopSale) {
                config.supportStopSale = supportStopSale;
                return this;
            }

            public Builder withModelSearchStr(@Nullable String modelSearchStr) {
                config.modelSearchStr = modelSearchStr;
                return this;
            }

            public Builder withAskPrice(boolean askPrice) {
                config.askPrice = askPrice;
                return this;
            }

            public ModelChooseConfig build() {
                return config;
            }
        }
    }

    /** The style step. */
    public static class PatternChooseConfig implements Serializable {
        public boolean enable;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final PatternChooseConfig config = new PatternChooseConfig();

            public Builder withEnable(boolean enable) {
                config.enable = enable;
                return this;
            }

            public PatternChooseConfig build() {
                return config;
            }
        }
    }
}
