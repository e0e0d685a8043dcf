#!/bin/sh
# 载入示例数据 (lib/data.jsh) 到 mangodb.properties 指定的数据库, 在项目根目录运行
cd "$(dirname "$0")/.." || exit 1
mvn -q compile exec:exec -Dexec.executable=jshell -Dexec.args="--class-path %classpath lib/data.jsh"
