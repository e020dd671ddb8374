package com.ralrarix.motorfans.entity;

import java.io.Serializable;

/** Base of the app's older answer entities (they are Serializable, so they can go into intents). */
public class SimpleResult implements Serializable {
}
