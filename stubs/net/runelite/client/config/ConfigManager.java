// Stand-in for the host client's config manager: answers from set values, else the interface's defaults.
package net.runelite.client.config;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigManager
{
    private final EventBus eventBus;
    private final Map<String, String> values = new HashMap<>();

    @Inject
    public ConfigManager(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    public void setConfiguration(String group, String key, String value)
    {
        values.put(group + "." + key, value);
        // Posts an empty ConfigChanged on every call, even when the value is unchanged; RuneLite's
        // event carries group, key and old and new values and is posted only on a change.
        eventBus.post(new ConfigChanged());
    }

    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : values.get(group + "." + item.keyName());
            if (value == null)
            {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                        .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args);
            }
            return convert(method, value);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Method method, String value)
    {
        Class<?> type = method.getReturnType();
        if (type == int.class)
        {
            return Integer.parseInt(value);
        }
        if (type == boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<? extends Enum>) type, value);
        }
        return value;
    }
}
