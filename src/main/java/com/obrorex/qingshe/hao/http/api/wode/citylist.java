/*
 * Loads the whole city list in one call with no parameters. Each Bean is a city, and its children
 * are the districts that fill the second wheel.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Cities with their districts, for the two-wheel pickers.
 */
public final class citylist implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/citylist";
    }

    public static final class Bean {
        private int id;
        private String name;
        /** Never null; empty for a city without districts. */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Since the list is never null, a picker can read its size directly; a city without
         * districts gives an empty second wheel.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * ChildrenBean has a public constructor and a name setter, so entries can also be built or
         * renamed on the client, not only read from the reply.
         */
        public static class ChildrenBean {
            private int id;
            private String name;

            public ChildrenBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
