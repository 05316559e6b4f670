package com.lanrelor.reunion.apiadapter;

import com.lanrelor.reunion.apiadapter.gaia.ActivityAdapter;
import com.lanrelor.reunion.apiadapter.gaia.PayAdapter;
import com.lanrelor.reunion.apiadapter.gaia.UserAdapter;
import com.lanrelor.reunion.enums.PlatformChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the adapter factory of a channel by its name (PlatformChannel's channelName).
 */
public class AdapterFactoryRegistry {
    private static final Map<String, IAdapterFactory> factories = new HashMap<>();

    static {
        // The program's one channel.
        register(PlatformChannel.GAIA.getChannelName(), new Factory(new UserAdapter(), new ActivityAdapter(), new PayAdapter()));
    }

    public static void register(String channelName, IAdapterFactory factory) {
        factories.put(channelName, factory);
    }

    /**
     * An unknown channel name gives null; the callers log it.
     */
    public static IAdapterFactory get(String channelName) {
        return factories.get(channelName);
    }

    /**
     * A factory over one fixed set of adapters.
     */
    public static class Factory implements IAdapterFactory {
        private final IUserAdapter userAdapter;
        private final IActivityAdapter activityAdapter;
        private final IPayAdapter payAdapter;

        public Factory(IUserAdapter userAdapter, IActivityAdapter activityAdapter, IPayAdapter payAdapter) {
            this.userAdapter = userAdapter;
            this.activityAdapter = activityAdapter;
            this.payAdapter = payAdapter;
        }

        @Override
        public IUserAdapter adtUser() {
            return userAdapter;
        }

        @Override
        public IActivityAdapter adtActivity() {
            return activityAdapter;
        }

        @Override
        public IPayAdapter adtPay() {
            return payAdapter;
        }
    }
}
