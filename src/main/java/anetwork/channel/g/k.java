/*
 * Runs one step of an interceptor chain. Each k knows its position: a() either passes the request
 * to the interceptor at that position, along with a new k one step further on, or, once every
 * interceptor has run, starts the request itself. That final step stores the request and callback
 * on this.a.a, builds an a_2 around a cache or a plain d, submits it and returns a b over this.a.
 */
package anetwork.channel.g;

import anetwork.channel.cache.Cache;

import java.util.concurrent.Future;

class k implements anetwork.channel.e.c {
    final i a;
    private int b_3 = 0;
    private anet.channel.request.d c = null;
    private anetwork.channel.e.a_2 d_3 = null;

    k(i owner, int index, anet.channel.request.d request, anetwork.channel.e.a_2 callback) {
        this.a = owner;
        this.b_3 = index;
        this.c = request;
        this.d_3 = callback;
    }

    @Override
    public Future a(anet.channel.request.d request, anetwork.channel.e.a_2 callback) {
        Future future;
        // With anetwork.channel.e.d.a() returning 3, the links at 0, 1 and 2 each call their
        // interceptor, and the link built with index 3 takes the final branch.
        if (this.b_3 < anetwork.channel.e.d.a()) {
            k next = new k(this.a, this.b_3 + 1, request, callback);
            anetwork.channel.e.b interceptor = anetwork.channel.e.d.a(this.b_3);
            anet.channel.util.a_2.d("awcn.UnifiedRequestChain", "[proceed]", request.m(), "index", this.b_3, "interceptor", interceptor);
            return interceptor.a(next);
        }
        this.a.a.a.a(request);
        this.a.a.b = callback;
        Cache cache;
        // A request with no Cache-Control header still gets a cache lookup, because
        // "no-cache".equals(null) is false.
        if (anetwork.channel.a.b.e() && !"no-cache".equals(request.h().get("Cache-Control"))) {
            cache = anetwork.channel.cache.d.a(this.a.a.a.l(), this.a.a.a.m());
        } else {
            cache = null;
        }
        this.a.a.f = cache != null ? new a_2(this.a.a, cache) : new d(this.a.a, null, null);
        anet.channel.d.d.a(this.a.a.f, 0);
        this.a.c();
        future = new b(this.a);
        return future;
    }
}
