package app.cylara.ui

suspend fun refreshLoop(queue: T6.b_2, host: E.C_2) {
    // An empty queue leaves host untouched.
    if (queue.isEmpty()) return
    // For f() = 3 this passes 179.
    E.C_2.j(host, queue.f() * 60 - 1)
    // Never ends by itself, only through cancellation.
    while (true) {
        E4.a.k(host, -1.2f, x.d_2.r(16, 0, x.B_2.c, 2))
        if (host.d.b.d() == 0) E.C_2.j(host, queue.f() * 60 - 1)
    }
}
