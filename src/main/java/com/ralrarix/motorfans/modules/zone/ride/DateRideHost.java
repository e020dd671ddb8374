/*
 * Host contract for refreshing tab counts, resolving a city with an optional nullable callback
 * that receives a String, and returning the current city text.
 */
package com.ralrarix.motorfans.modules.zone.ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DateRideHost {
    void notifyTabCount();

    void getCity(@NotNull String city,@Nullable Function1<? super String, Unit> callback);
    @NotNull
    String getCityStr();
}
