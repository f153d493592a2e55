package com.dortenex.comxerv.comtrader.service.mapper;

@FunctionalInterface
public interface Mapper<E, I> {
    /**
     * Convenience form that passes a null hint, so implementations must accept a null hint.
     */
    default E translate(I from, MapperHandler mapperHandler) {
        return translate(from, mapperHandler, null);
    }
    E translate(I from, MapperHandler mapperHandler, Object hint);
}
