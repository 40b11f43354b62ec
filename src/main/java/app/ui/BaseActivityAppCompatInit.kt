// Out of the build: BaseActivity's init block as decompiled, which copies AppCompatActivity's own
// delegate set-up (the real AppCompatActivity, BaseActivity's parent, does it itself).

import h.h_2
import h.i
import j6.b_2

    init {
        (p.o as b_2).n("androidx:appcompat", h_2(this))
        n(i(this))
    }

