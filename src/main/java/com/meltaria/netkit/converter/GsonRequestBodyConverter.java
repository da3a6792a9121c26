package com.meltaria.netkit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import l.I;
import l.U;

import m.o_2;

public class GsonRequestBodyConverter<T> implements p.e_2<T, U> {
    private static final I MEDIA_TYPE = I.b("application/x-www-form-urlencoded; charset=utf-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public U a(T value) throws IOException {
        o_2 buffer = new o_2();
        Writer writer = new OutputStreamWriter(buffer.x(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return U.create(
                MEDIA_TYPE, buffer.G());
    }

}
