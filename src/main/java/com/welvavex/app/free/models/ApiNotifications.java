/*
 * Carries a notification list and a map of named push setting flags on top of BaseResult.
 */
package com.welvavex.app.free.models;

import com.welvavex.app.free.models.base.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ApiNotifications extends BaseResult
{
    private List<Notification> notifications;
    private final Map<String, Boolean> pushSettings = new HashMap<>();

    public ApiNotifications(List<Notification> notf)
    {
        setNotifications(notf);
    }

    public List<Notification> getNotifications()
    {
        return notifications;
    }

    public Observable<ApiNotifications> addNotification(Notification notification)
    {
        // Adds only when a list is present and holds no equal element, so repeats and a null list
        // are ignored; the stored list is changed in place, and the Observable emits this same
        // object.
        if (notifications != null && !notifications.contains(notification))
            notifications.add(notification);
        return Observable.just(this);
    }

    public void setNotifications(List<Notification> notifications)
    {
        this.notifications = notifications;
    }

    public void addPushSettings(String key, boolean val)
    {
        // A repeated key overwrites its earlier value.
        pushSettings.put(key, val);
    }

    public Map<String, Boolean> getPushSettings()
    {
        return pushSettings;
    }
}
