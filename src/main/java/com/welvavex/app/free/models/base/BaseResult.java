package com.welvavex.app.free.models.base;

/**
 * Common type of the API's result bodies (push registration, the notification list).
 */
public class BaseResult {
}
