package com.meltaria.netkit.service;

import com.google.gson.JsonElement;

import h.a.C;

import l.U;

import p.c.k_2;
import p.c.o_2;

public interface StatService {

    @k_2({"urlname:stat","Content-Type: application/json; charset=utf-8"})
    @o_2("/sendPoint")
    C<JsonElement> sendPoint(
            @p.c.a_2 U body
    );
}
